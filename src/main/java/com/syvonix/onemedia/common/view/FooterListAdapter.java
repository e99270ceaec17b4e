/*
 * A BaseAdapter base for paged lists that adds one optional footer row after the data. Subclasses
 * supply the row layout and a BindableHolder. appendData adds each page, sets footerState and
 * decides whether the footer shows. getCount, getItemViewType and getView all treat positions past
 * the data as the footer, whose text and progress bar follow footerState.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.List;

public abstract class FooterListAdapter<T, M extends BindableHolder<T>> extends BaseAdapter {

	private String TAG = "FatherAdapter";
	/**
	 * These constants double as footer states: TYPE_FOOTER is loading, TYPE_ITEM is no more data,
	 * STATE_FAILED marks a failed load, and 4 is load more. As row types only TYPE_ITEM and TYPE_FOOTER
	 * occur.
	 */
	protected final int TYPE_FOOTER = 0;
	protected final int TYPE_ITEM = 1;
	protected final int STATE_FAILED = 2;
	private List<T> items;
	public Context context;
	/**
	 * The adapter starts in the loading state with the footer hidden.
	 */
	protected int footerState = TYPE_FOOTER;
	protected boolean showFooter = false; 
	SimpleCallback loadMoreListener;
	
	/**
	 * A page that returns exactly this many rows is taken to mean more rows may follow.
	 */
	public int pageSize = 20;
	
	abstract protected int getItemLayoutRes();

	abstract protected M createViewHolder(View itemView);
	
	public void setFooterState(int footerState) {
		this.footerState = footerState;
	}

	public FooterListAdapter(List<T> list, Context context) {
		// items is the caller's list object, not a copy, so appendData adds rows into that list as
		// well.
		this.items = list;
		this.context = context;
	}

	public void setOnLoadMoreListener(SimpleCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
	
	@SuppressWarnings("unchecked")
	public void appendData(List<T> list) {
		// A null list marks a failed load. The failure footer shows only when some rows already
		// exist.
		if (list == null) {// 加载失败
			footerState = STATE_FAILED;
			showFooter = this.items.size()>0 ? true : false;
		} else {
			items.addAll(list);
			
			footerState = 4;
			// For example, with pageSize 20, a page of 20 rows shows the footer in state 4, and a
			// page of 7 rows hides it.
			showFooter = list.size()==pageSize ? true : false;//只有加载的数目等于分页时才可以刷新
			
		}
		LogUtils2.debug(TAG, "showFooter-->"+showFooter);
		notifyDataSetChanged();
	}

	public int getDataSize() {
		return items == null ? 0 : items.size();

	}

	public boolean canLoadMore() {
		// Returns false while footerState is TYPE_FOOTER, while the footer is hidden, and while
		// there are no rows.
		return footerState != TYPE_FOOTER && showFooter && items!=null && items.size()!=0;
	}

	@Override
	public int getCount() {
		int c = this.items == null ? 0 : this.items.size();
		// The footer adds one row after the data, but only while showFooter is true.
		return showFooter ? c + 1 : c;
	}

	@Override
	public Object getItem(int position) {
		// The footer position has no data item, so it returns null.
		return position < this.items.size() ? this.items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Any position at or past the data size is the footer. With two view types declared,
		// recycled views only come back with a matching type, so the tag casts in getView hold.
		return position < this.items.size() ? TYPE_ITEM : TYPE_FOOTER;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_ITEM) {
			M holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						getItemLayoutRes(), null);
				holder = createViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (M) convertView.getTag();
			}
			holder.setPosition(position);
			
			holder.bind(this.items.get(position));

		} else {
			FooterViewHolder footerViewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_view_footer, null);
				footerViewHolder = new FooterViewHolder(this, convertView);
				convertView.setTag(footerViewHolder);
			} else {
				footerViewHolder = (FooterViewHolder) convertView.getTag();
			}
			// A state outside the four cases leaves the recycled footer showing whatever it
			// displayed last.
			switch (footerState) {
			case TYPE_FOOTER:
				footerViewHolder.progressBar.setVisibility(View.VISIBLE);
				footerViewHolder.textView.setText("正在加载");
				break;
			case TYPE_ITEM:
				footerViewHolder.progressBar.setVisibility(View.GONE);
				footerViewHolder.textView.setText("暂无更多");
				break;
			case STATE_FAILED:
				footerViewHolder.progressBar.setVisibility(View.GONE);
				footerViewHolder.textView.setText("加载失败,请检查网络");
				break;
			case 4:
				footerViewHolder.progressBar.setVisibility(View.GONE);
				footerViewHolder.textView.setText("加载更多");
				break;
			}
		}
		return convertView;
	}

	

}
