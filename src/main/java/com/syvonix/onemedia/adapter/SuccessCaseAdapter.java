/*
 * Shows success-case images in a list, one image per row, loaded from each SuccessCaseBean's URL
 * with the xUtils BitmapUtils.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.beans.SuccessCaseBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class SuccessCaseAdapter extends BaseAdapter {

    private List<SuccessCaseBean> cases;
    private Context context;

    public SuccessCaseAdapter(Context context, List<SuccessCaseBean> cases) {
        this.cases = cases;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. The other methods index into the list directly.
        return cases == null ? 0 : cases.size();
    }

    @Override
    public Object getItem(int position) {
        return cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuccessCaseBean bean = cases.get(position);
        CaseImageHolder holder = null;
        // The row's ImageView is cached in a CaseImageHolder tag so that recycled views skip the
        // lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.successful_case_item, parent, false);
            holder = new CaseImageHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_success_case_icon);
            convertView.setTag(holder);
        } else {
            holder = (CaseImageHolder) convertView.getTag();
        }

        // A BitmapUtils is created on each bind, and display loads the bean's URL into the
        // holder's icon.
        BitmapUtils utils = new BitmapUtils(context);
        utils.display(holder.icon, bean.getUrl());

        return convertView;
    }
}
