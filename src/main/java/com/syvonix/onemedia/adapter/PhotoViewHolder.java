/*
 * Holds one LocalImageAdapter image cell and forwards taps anywhere on the cell to the adapter's
 * item click listener, along with the cell's position.
 */
package com.syvonix.onemedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class PhotoViewHolder extends RecyclerView.ViewHolder implements OnClickListener{
	public PhotoViewHolder(LocalImageAdapter adapter,View v) {
		super(v);
		this.adapter=adapter;
		v.setOnClickListener(this);
	}
	final LocalImageAdapter adapter;
	ImageView image;
	@Override
	public void onClick(View v) {
		// With no listener set, the tap is ignored.
		if (adapter.itemClickListener!=null) {
			adapter.itemClickListener.onItemClick(v, getPosition());
		}
	}

}
