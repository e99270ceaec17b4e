/*
 * Lists the user's media cards. Each card shows a rounded head image, a QR code, name, gender,
 * region, industry and tag chips, and a level icon. getView recycles rows through a
 * MyMediaViewHolder held in the view tag, then rebinds every field from the bean at that position.
 * The industry and tag containers are cleared before DictCache refills them. The detail and edit
 * buttons get new listeners on every bind; these open the star media detail and quotation screens,
 * reading context and mediaList from this adapter when tapped.
 */
package com.syvonix.onemedia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MyMediaBean;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

//我的名片  广告主/自媒体

public class MyMediaListAdapter extends BaseAdapter {

	// 上下文
	Context context;
	/**
	 * Must be non-null at construction because its size is logged; the listeners index into it by
	 * position.
	 */
	List<MyMediaBean> mediaList;// 填充数据列表
	/** 圆圈处理 使用 Glide第三方 */
	private RoundedCornersTransformation glideTransform;

	public MyMediaListAdapter(Context context, List<MyMediaBean> mediaList) {
		this.mediaList = mediaList;
		this.context = context;
		LogUtils2.debug("mbean" + mediaList.size());
		/** 圆圈处理 使用 Glide第三方 */
		glideTransform = new RoundedCornersTransformation(context);

	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return mediaList == null ? 0 : mediaList.size();
	}

	@Override
	public Object getItem(int position) {
		return mediaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
 		MyMediaViewHolder holder = null;
 		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 1);
 		if (convertView == null) {
 			holder = new MyMediaViewHolder(this);
 			convertView = LayoutInflater.from(context).inflate(R.layout.item_myselfmedia_layout, null);
 			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_item_myselfmedia_head);
 			holder.qrCodeImage = (ImageView) convertView.findViewById(R.id.iv_item_myselfmedia_weichat_icon);
 			holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_myselfmedia_name);
 			holder.sexText = (TextView) convertView.findViewById(R.id.tv_item_myselfmedia_sex);
 			holder.areaText = (TextView) convertView.findViewById(R.id.tv_item_myselfmedia_area);
 			holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
 			holder.detailButton = (Button) convertView.findViewById(R.id.btn_item_myselfmedia_detail);
 			holder.editButton = (Button) convertView.findViewById(R.id.btn_item_myselfmedia_editinfo);
 			holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_item_myselfmedia_level);
 			holder.labelLayout = (LinearLayout) convertView.findViewById(R.id.lin_label);
 			holder.tradeLayout = (LinearLayout) convertView.findViewById(R.id.lin_trade);

 			convertView.setTag(holder);
 		} else
 			holder = (MyMediaViewHolder) convertView.getTag();

 		/** 圆圈处理 使用 Glide第三方 */
 		Glide.with(context).load(mediaList.get(position).getImage_url()).transform(glideTransform).placeholder(R.drawable.icon_addpic_unfocused).into(holder.headImage);
 		// The QR code is loaded without the rounding transform, so it keeps its own shape.
 		Glide.with(context).load(mediaList.get(position).getQr_code_url()).placeholder(R.drawable.icon_addpic_unfocused).into(holder.qrCodeImage);

 		// The name is rebound every time, since recycled rows keep their old text otherwise.
 		holder.nameText.setText(mediaList.get(position).getMedia_name());

 		// 性别
 		if (mediaList.get(position).getGender() == null) {
 			// A null gender reads as no restriction; any other value is translated by
 			// DictCache.codeToGender.
 			holder.sexText.setText("不限");
 		} else {
 			holder.sexText.setText(DictCache.codeToGender(mediaList.get(position).getGender()));
 		}

 		// 广告区域
 		if (mediaList.get(position).getRegion() == null) {
 			// A null region reads as nationwide.
 			holder.areaText.setText("全国");
 		} else {
 			// The region must be a numeric string, for example "3"; an empty or non-numeric value
 			// makes parseInt throw NumberFormatException.
 			String area = DictCache.getAreaName(Integer.parseInt(mediaList.get(position).getRegion()));
 			holder.areaText.setText(area);
 		}
 		String trade = mediaList.get(position).getTrade();

 		// Cleared on every bind, before the empty check. A recycled row never keeps chips from its
 		// previous item, and an empty trade leaves the row with none.
 		holder.tradeLayout.removeAllViews();
 		if (!TextUtils.isEmpty(trade)) {
 			// DictCache expands the trade string into spaced industry views inside the trade
 			// layout.
 			DictCache.addIndustryViewsSpaced(trade, context, holder.tradeLayout);
 		}
 		String label = mediaList.get(position).getLabel();
 		// 标签的 字符串

 		holder.labelLayout.removeAllViews();
 		// The same clear-then-fill rule as trade, applied to the tag layout.
 		if (!TextUtils.isEmpty(label)) {
 			DictCache.addTagViewsSpaced(label, context, holder.labelLayout);
 		}

 		// Level icon chosen by LevelImageHelper from the bean's level.
 		LevelImageHelper.setLevelImage(context, mediaList.get(position).getLevel(), holder.levelImage);

 		// Fresh listeners on every bind tie the buttons to the current position.
 		holder.detailButton.setOnClickListener(new MyMediaStarDetailClickListener(this, position));
 		holder.editButton.setOnClickListener(new MyMediaQuotationClickListener(this, position));
		return convertView;
	}

	
}
