/*
 * A grid adapter for picked image paths that ends with an "add picture" tile until maxCount paths
 * are held. Each cell's delete button removes its path from the shared list and redraws the grid.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.linzhilin.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	List<String> imagePaths;
	private Context context;
	private int maxCount = 9;
	
	public ImageGridAdapter(Context context , List<String> imagePaths,int maxCount){
		this.imagePaths = imagePaths;
		this.context = context;
		this.maxCount = maxCount;
	}
	
	@Override
	public int getCount() {
		// With maxCount 9, 4 paths give 5 cells with the add tile last, and 9 paths give 9 cells
		// with no add tile; a null list gives just the add tile.
		return imagePaths == null ? 1 : (imagePaths.size() == maxCount ? maxCount : imagePaths.size() + 1);
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtils.e("position-->"+position);
		 // A new view is inflated on every call, so convertView is never reused.
		 View item = LayoutInflater.from(context).inflate(R.layout.personal_item_addimage, null);
		 ImageView imageView = (ImageView) item.findViewById(R.id.addimage_item_img);
		 ImageView deleteButton = (ImageView) item.findViewById(R.id.addimage_item_delete);
		 // A position past the last path, or any position when the list is null, is the add tile.
		 if(imagePaths == null || position >= imagePaths.size()){
			 if(imagePaths != null && imagePaths.size() == maxCount){
				 com.bumptech.glide.Glide.with(context).load(imagePaths.get(position)).asBitmap().into(imageView);
				 deleteButton.setOnClickListener(new DeleteItemClickListener(position));
			 }else{
				 // The add tile shows the add drawable and hides its delete button.
				 com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_addpic_unfocused)).into(imageView);
				 deleteButton.setVisibility(View.GONE);
			 }
			 
		 }else{
			 com.bumptech.glide.Glide.with(context).load(imagePaths.get(position)).into(imageView);
			 deleteButton.setOnClickListener(new RemoveItemClickListener(position));
		 }
		return item;
	}
	
	private class DeleteItemClickListener implements View.OnClickListener{

		private final int position;
		
		public DeleteItemClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if(imagePaths.size() == maxCount){
				imagePaths.remove(position);
				notifyDataSetChanged();
			}
		}
		
	}
	
	private class RemoveItemClickListener implements View.OnClickListener{

		private final int position;
		
		public RemoveItemClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// Removing by index shifts later paths down by one, and notifyDataSetChanged redraws
			// every cell so each new listener has the updated position.
			imagePaths.remove(position);
			notifyDataSetChanged();
		}
		
	}
	
}
