/*
 * List adapter over ImageSaveDialog.optionList that shows each item's name in a jubao_item row.
 * The count and the items are read from the list on every call, so changes appear the next time
 * the list view refreshes.
 */
package com.syvonix.onemedia.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

	class JubaoAdapter extends BaseAdapter {

		final ImageSaveDialog dialog;
		
		JubaoAdapter(ImageSaveDialog dialog) {
			super();
			this.dialog = dialog;
		}
		
		@Override
		public int getCount() {
			return dialog.optionList.size();
		}

		@Override
		public Object getItem(int position) {
			return dialog.optionList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			
			JubaoViewHolder holder;
			// Recycled rows carry their holder in the view tag, so findViewById runs only when a
			// row is first inflated.
			if(view == null) {
				holder = new JubaoViewHolder(this);
				LayoutInflater layoutInflater = LayoutInflater.from(dialog.context);
				view = layoutInflater.inflate(R.layout.jubao_item, null);
				holder.nameView = (TextView)view.findViewById(R.id.textView1);
				
				view.setTag(holder);
			} else {
				holder = (JubaoViewHolder)view.getTag();
			}
			
			holder.nameView.setText(dialog.optionList.get(pos).getName());
			
			return view;
		}

	}
