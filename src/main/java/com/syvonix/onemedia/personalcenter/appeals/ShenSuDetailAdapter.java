/*
 * Binds the detail activity's dataList to rows of a reused item layout, reading the list through
 * the activity on each call so appended pages appear after notifyDataSetChanged. Each row shows a
 * category name for the ad type, the item name, a start-to-end date range or "暂无", and a fixed
 * "申诉详情" button whose click opens MyShenSuDetailActivity for that row's appeal id.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

/**
 * 广告详情
 */

public class ShenSuDetailAdapter extends BaseAdapter {
    final ShenSuDetailActivity activity;

    public ShenSuDetailAdapter(ShenSuDetailActivity shenSuDetailActivity) {
        activity = shenSuDetailActivity;
    }

    @Override
    public int getCount() {
        return activity.dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AppealItemHolder itemHolder;
        // A row is inflated only when no recycled view is supplied; the holder caches its four
        // child views in the view's tag so recycled rows skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_mypublish_advertise_needs, viewGroup, false);
            itemHolder = new AppealItemHolder(this);
            itemHolder.adTypeView = ((TextView) view.findViewById(R.id.tv_my_pu_dowhat));
            itemHolder.platformView = ((TextView) view.findViewById(R.id.tv_mp_platom));
            itemHolder.timeView = ((TextView) view.findViewById(R.id.tv_mp_time));
            itemHolder.statusButton = ((Button) view.findViewById(R.id.btn_mp_status));
            view.setTag(itemHolder);
        } else {
            itemHolder = (AppealItemHolder) view.getTag();
        }
        
        // The button's background, text and colour are set on every bind, because a recycled row
        // may have been bound at any position.
        itemHolder.statusButton.setBackgroundResource(R.drawable.text_white_bg_seletor);
        itemHolder.statusButton.setText("申诉详情");
        itemHolder.statusButton.setTextColor(activity.getResources().getColor(R.color.text_color_grey));
        
        // A null or empty ad type is read as "0" before parsing, but any other non-numeric text
        // would throw NumberFormatException.
        itemHolder.adTypeView.setText(DictCache.getCategoryName(Integer.parseInt(TextUtils.isEmpty(activity.dataList.get(i).getAd_type()) ? "0" : activity.dataList.get(i).getAd_type())));
        
        itemHolder.platformView.setText(activity.dataList.get(i).getName());
        
        // Only the start time is checked for null, the text "null" or blank; both times are then
        // parsed as long values and joined with "至".
        if(activity.dataList.get(i).getStart_time() != null && !activity.dataList.get(i).getStart_time().equals("null") && !activity.dataList.get(i).getStart_time().trim().equals("")){
        	itemHolder.timeView.setText( DateUtils.formatDate( Long.parseLong(activity.dataList.get(i).getStart_time())) + "至" + DateUtils.formatDate(Long.parseLong(activity.dataList.get(i).getEnd_time())));
        }else{
        	itemHolder.timeView.setText("暂无");
        }
        
        // A new listener is made on every bind so it holds the current position rather than the
        // one the recycled view was first built for.
        itemHolder.statusButton.setOnClickListener(new ShenSuDetailClickListener(this, i));
        
        return view;
    }
}
