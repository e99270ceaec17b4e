/*
 * Shows a list of AdChoseBean choices as rows, each with a label TextView and a CheckBox bound to
 * the bean's name and check flag. TabClickListener and TabCheckListener write changes back into
 * the beans, and getCheckedItems reads them. The mode given at construction decides whether a
 * label tap reports to an OnItemSelectListener or toggles the bean.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvonix.onemedia.beans.AdChoseBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告形式选择适配器 *
 */
public class AdChoseAdapter extends BaseAdapter {

    List<AdChoseBean> adChoses;
    Context context;
    int mode;
    OnItemSelectListener itemListener;


    public AdChoseAdapter(List<AdChoseBean> adChoses, Context context, int mode) {
        this.adChoses = adChoses;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Builds a new list of the beans checked at call time, in list order. It is empty when nothing
     * is checked, and the adapter's list must be non-null.
     */
    public List<AdChoseBean> getCheckedItems() {
        List<AdChoseBean> checkList = new ArrayList<AdChoseBean>();
        for (AdChoseBean bean : adChoses) {
            if (bean.isCheck()) {
                checkList.add(bean);
            }
        }
        return checkList;
    }

    public void setItemListener(OnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        return adChoses != null ? adChoses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return adChoses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so listeners and
        // styling never carry over from a recycled row.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_gv_tabel, null);
        final TextView textView = (TextView) layout.findViewById(R.id.main_gv_tabel_text);
        textView.setOnClickListener(new TabClickListener(this, position, textView));
        textView.setText(adChoses.get(position).getName());
        CheckBox checkBox = (CheckBox) layout.findViewById(R.id.main_gv_tabel);
        checkBox.setText(adChoses.get(position).getName());
        // The check state is set before the listener is attached, so binding a row does not run
        // TabCheckListener or its colour change.
        checkBox.setChecked(adChoses.get(position).isCheck());
        checkBox.setOnCheckedChangeListener(new TabCheckListener(this, checkBox, position));
        return layout;
    }

}
