/*
 * Adapts the activity's canList to list rows, reading the list live on every call so selection
 * changes appear after notifyDataSetChanged. Rows are recycled through a view holder kept in the
 * view's tag. Each bind reloads the avatar with Glide, then sets the media name and the selected
 * or unselected check icon.
 */
package com.syvonix.onemedia.adver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pellemex.linzhilin.R;

class ConnectingSheetAdapter extends BaseAdapter {
    final ConnectingSheetActivity activity;

    ConnectingSheetAdapter(ConnectingSheetActivity connectingSheetActivity) {
        this.activity = connectingSheetActivity;
    }

    @Override
    public int getCount() {
        return activity.canList.size();
    }
    @Override
    public Object getItem(int pos) {
        return activity.canList.get(pos);
    }
    @Override
    public long getItemId(int pos) {
        // The row id is just the position, so ids are not stable when the list changes.
        return pos;
    }
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ConnectingSheetViewHolder holder;
        // Only a fresh row inflates the layout and looks up its three views; a recycled row reuses
        // the holder stored in its tag.
        if (null == convertView) {
            holder = new ConnectingSheetViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.connecting_sheet_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_imgurl);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.agreeIcon = (ImageView) convertView.findViewById(R.id.img_agree);
            convertView.setTag(holder);
        } else {
            holder = (ConnectingSheetViewHolder) convertView.getTag();
        }
        Glide.with(activity).load(activity.canList.get(pos).getImage_url()).transform(new BitmapTransformation[]{activity.glideTransform}).placeholder(R.drawable.icon_addpic_unfocused).into(holder.avatar);
        holder.title.setText(activity.canList.get(pos).getMedia_name());

        // Both branches set the icon, so a recycled row never keeps the previous item's state.
        if(!activity.canList.get(pos).isSelect()){
            holder.agreeIcon.setImageResource(R.drawable.img_unagree_prol);
        }else{
            holder.agreeIcon.setImageResource(R.drawable.img_agree_prol);
        }
        return convertView;
    }
}
