/*
 * Lists company records, each with its name, an audit status and a delete icon. The list is
 * supplied later through setItems, and until then getCount is 0. Tapping the delete icon goes
 * through DeleteClickListener and then DeleteConfirmListener, which finally calls the
 * OnDeleteListener set here with the company id and row position.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class CompanyInfoAdapter extends BaseAdapter {
    /**
     * This is read by DeleteConfirmListener only after the user confirms. It must be set by then,
     * or the call fails on null.
     */
    OnDeleteListener deleteListener;
    Context context;
    private List<CompanyInfomationBean> items;

    public CompanyInfoAdapter(Context context) {
        this.context = context;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Only the reference is replaced. As with any BaseAdapter, the list redraws only after the
     * adapter is notified of the change.
     */
    public void setItems(List<CompanyInfomationBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyInfoViewHolder viewHolder;
        CompanyInfomationBean bean = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.company_information_management_item, parent, false);
            viewHolder = new CompanyInfoViewHolder();
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_company_name);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompanyInfoViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(bean.getCompany_name());
        // The audit_type must be non-null because equals is called on it. A code other than "0",
        // "1" or "2" leaves result null, which the TextView shows as empty text.
        String result = null;
        /*0=>未审核，1=>审核通过，2=>审核失败*/
        if (bean.getAudit_type().equals("0")) {
            result = "未审核";
        }
        if (bean.getAudit_type().equals("1")) {
            result = "审核已通过";
        }
        if (bean.getAudit_type().equals("2")) {
            result = "审核未通过";
        }
        viewHolder.stateView.setText(result);
        // A new listener is bound on every call, so a recycled row deletes the bean it now shows
        // and not the one it showed before.
        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, bean, position));
        return convertView;
    }


}
