/*
 * A list adapter whose row 0 is an "add" button and whose later rows each show one quotation item,
 * with row n showing list item n-1. Clicks on the add, update and delete buttons go to the
 * QuotationCallback given by setCallback, so it has to be set before any button is tapped. Prices
 * are kept as strings in hundredths and are shown, and sent back on update, divided by 100.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.PublicAddKanliQuotationItemBean;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.List;

public class AddKanliQuotationAdapter extends BaseAdapter {
	
	List<PublicAddKanliQuotationItemBean> items;
	Context context;
	QuotationCallback callback;
	/**
	 * Passed unchanged as the third argument when the add button is tapped.
	 */
	String kanliId = "";
	/**
	 * Overwritten on every item-row bind, so it holds only the item most recently drawn.
	 */
	private PublicAddKanliQuotationItemBean currentItem;
	
	public AddKanliQuotationAdapter(Context context , List<PublicAddKanliQuotationItemBean> items , String kanliId){
		this.items = items;
		this.context = context;
		this.kanliId = kanliId;
	}
	
	public void setCallback(QuotationCallback callback){
		this.callback = callback;
	}
	
	@Override
	public int getCount() {
		// One extra row for the add header, so 3 items give 4 rows and a null list gives only the
		// header.
		return items == null ? 1 : items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Row positions run one ahead of list indices because row 0 is the header.
		return items.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types make the list recycle a header view only for row 0 and an item view only
		// for item rows, so the holder taken from the tag always has the fields that row needs.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuotationViewHolder holder;
		if(convertView == null){ 
			holder = new QuotationViewHolder();
			View itemView ;
			// The header layout fills only addImage in the holder; item rows fill the other four
			// fields.
			if(position == 0){
				itemView = LayoutInflater.from(context).inflate(R.layout.public_addkanli_quotation_possion_item, parent,false);
				holder.addImage = (ImageView) itemView.findViewById(R.id.iv_add);
				holder.addImage.setOnClickListener(new AddButtonClickListener());
			}else{
				itemView = LayoutInflater.from(context).inflate(R.layout.public_addkanli_quotation_item, parent,false);
				holder.titleView = (TextView) itemView.findViewById(R.id.tv_addkanli_title);
				holder.priceView = (TextView) itemView.findViewById(R.id.tv_addkanli_price);
				holder.updateButton = (Button) itemView.findViewById(R.id.btn_update);
				holder.deleteButton = (Button) itemView.findViewById(R.id.btn_delete);
			}
			itemView.setTag(holder);
			convertView = itemView;
		}else{
			holder = (QuotationViewHolder) convertView.getTag();
		}
		// Item rows are rebound on every call because a recycled view may still show another item,
		// and the listeners are replaced so they carry this row's position.
		if(position != 0){
			currentItem = items.get(position - 1);
			holder.updateButton.setOnClickListener(new UpdateButtonClickListener(position));
			holder.deleteButton.setOnClickListener(new DeleteButtonClickListener(position));
			holder.titleView.setText(currentItem.getTitle());
			// Double.parseDouble throws on a null or non-numeric price; "1250" shows as "12.5".
			double price = Double.parseDouble(currentItem.getPrice());
			holder.priceView.setText(""+price/100);//钱数转换
		}
		// Every row, the header included, gets a click that only shows its position as a toast.
		convertView.setOnClickListener(new ItemClickListener(position));
		
		return convertView;
	}
	private class ItemClickListener implements View.OnClickListener{
		
		private final int position;
		
		public ItemClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			ToastUtil.showToast(context,""+position);
		}
		
	}
	private class DeleteButtonClickListener implements View.OnClickListener{
		
		private final int position;
		
		public DeleteButtonClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// Sends the id and media id of the item behind this row.
			callback.onDelete(items.get(position - 1).getId(), items.get(position - 1).getMedia_id());
		}
		
	}
	private class UpdateButtonClickListener implements View.OnClickListener{
		
		private final int position;
		
		public UpdateButtonClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// The price is converted the same way as on screen, so "1250" is sent as "12.5".
			double price = Double.parseDouble(items.get(position - 1).getPrice());
			callback.onSubmit(""+price/100, items.get(position - 1).getId(), items.get(position - 1).getMedia_id());
		}
		
	}
	private class AddButtonClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			// An add click sends the literal "first" as the price and an empty id.
			callback.onSubmit("first", "", kanliId);
		}
		
	}
	
	private class QuotationViewHolder {
		
		TextView titleView;
		TextView priceView;
		Button updateButton;
		Button deleteButton;
		ImageView addImage;
		
	}
	
}
