/*
 * Shows one image per CompanyDeatilBean. Child views are cached in a CompanyDetailViewHolder
 * stored as the row tag, and xUtils BitmapUtils loads each bean's img_url into the row's
 * ImageView.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.beans.CompanyDeatilBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class CompanyDetailAdapter extends BaseAdapter {
    private List<CompanyDeatilBean> items;
    private Context context;

    public CompanyDetailAdapter(Context context, List<CompanyDeatilBean> items) {
        this.items = items;
        this.context = context;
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
        CompanyDetailViewHolder viewHolder;
        final CompanyDeatilBean bean = items.get(position);
        if (convertView == null) {
            // Passing parent with false lets the layout use the parent's layout params, while the
            // ListView still adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.company_item, parent, false);
            viewHolder = new CompanyDetailViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_company);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompanyDetailViewHolder) convertView.getTag();
        }
        // A new BitmapUtils is created on every bind, using the adapter's context. display then
        // starts loading img_url into the cached ImageView.
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        bitmapUtils.display(viewHolder.imageView, bean.getImg_url());
        return convertView;
    }
}
