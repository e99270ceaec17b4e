/*
 * Shows photo albums as rows of a cover thumbnail and a title. getView caches each row's child
 * views in an AlbumViewHolder stored as the row's tag, so a recycled row skips the findViewById
 * lookups. Glide loads each cover from the album's first image path.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.AlbumBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {


    private List<AlbumBean> albums;
    private Context context;

    public AlbumAdapter(Context context, List<AlbumBean> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        // A new row is inflated and tagged only when there is no recycled view. Otherwise the tag
        // written here is read back, so every row this adapter returns carries an AlbumViewHolder.
        if (convertView == null) {
            viewHolder = new AlbumViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_album, null);
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.album_item_iamge);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.album_item_title);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (AlbumViewHolder)convertView.getTag();
        }
        // The album's first image is decoded as a bitmap and centre-cropped into the thumbnail,
        // with the launcher icon shown until loading finishes.
        com.bumptech.glide.Glide.with(context).load(albums.get(position).getFirstImagePath()).asBitmap().centerCrop().placeholder(R.drawable.ic_launcher).into(viewHolder.imageView);
        // For example, an album named Camera with a count of 12 shows as "Camera(12)".
        viewHolder.titleView.setText(albums.get(position).getAlbumName()+"("+albums.get(position).getCount()+")");
        return convertView;
    }
}
