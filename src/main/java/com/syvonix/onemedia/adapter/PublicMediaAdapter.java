/*
 * Lists media entries to choose from when publishing a demand. Each row shows a rounded head
 * image, a level icon, a name, an invited badge, industry and tag chips in one flow layout, a
 * region, a gender and a QR code. getView recycles rows through a PublicMediaViewHolder kept in
 * the view tag and rebinds every field from the bean at that position. The adapter attaches no
 * click listeners. Gender is parsed into a field that each bind overwrites before reading it.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 
 * <p>
 * Title: PublicMediaAdapter.java
 * <p>
 * Description: 发布需求选择自媒体
 */
public class PublicMediaAdapter extends BaseAdapter {

	/**
	 * Scratch value for the row being bound: -1 means unset, 1 male and 2 female, as mapped by the
	 * switch in getView.
	 */
	private int gender = -1;
	// 布局参数
	private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(10, 1);
	/** 填充数据列表 */
	private List<MediaPubBean> mediaList;
	private Context context;

	/** 圆圈处理 使用 Glide第三方 */
	private RoundedCornersTransformation glideTransform;

	public PublicMediaAdapter(Context context, List<MediaPubBean> datas) {
		this.context = context;
		this.mediaList = datas;
		/** 圆圈处理 使用 Glide第三方 */
		glideTransform = new RoundedCornersTransformation(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PublicMediaViewHolder holder = null;
		if (convertView == null) {
			holder = new PublicMediaViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pub_media, null);
			holder.qrCodeImage = (ImageView) convertView.findViewById(R.id.imageView2);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_maring_detail_head);
			holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_leavl);
			holder.haveImage = (ImageView) convertView.findViewById(R.id.img_ishave);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tagFlowLayout = (CustomFlowLayout) convertView.findViewById(R.id.flow_label);
			holder.sexText = (TextView) convertView.findViewById(R.id.tv_sex);
			holder.areaText = (TextView) convertView.findViewById(R.id.tv_quanguo);

			/** 设置holder标签 */
			convertView.setTag(holder);
		} else {
			// 从标签中取出holder
			holder = (PublicMediaViewHolder) convertView.getTag();
		}
		/** 圆圈处理 使用 Glide第三方 头像图片 圆角图片 */
		Glide.with(context).load(mediaList.get(position).getImage_url()).transform(glideTransform).placeholder(R.drawable.icon_addpic_unfocused).into(holder.headImage);

		// 自媒体 等级
		LevelImageHelper.setLevelImage(context, mediaList.get(position).getLevel(), holder.levelImage);

		/** 加载自媒体信息 */

		// 昵称
		holder.nameText.setText(mediaList.get(position).getMedia_name());

		// 是否应邀
		if (TextUtils.isEmpty(mediaList.get(position).getIshave())) {
			// The badge shows whenever ishave holds any non-empty text, whatever that text is.
			// Both branches set visibility, so recycled rows never keep the previous state.
			holder.haveImage.setVisibility(View.GONE);
		}else {
			holder.haveImage.setVisibility(View.VISIBLE);
		}

		// 行业与标签
		holder.tagFlowLayout.removeAllViews();
		// Industry chips are added first and tag chips after them, both in the flow layout cleared
		// just above.
		String trade = mediaList.get(position).getTrade();
		if (!TextUtils.isEmpty(trade)) {
			DictCache.addIndustryFlowViews(trade, context, holder.tagFlowLayout);
		}
		String label = mediaList.get(position).getLabel();
		if (!TextUtils.isEmpty(label)) {
			DictCache.addTagFlowViews(label, context, holder.tagFlowLayout);
		}

		// 地区
		if (TextUtils.isEmpty(mediaList.get(position).getRegion()) || "null".equals(mediaList.get(position).getRegion()) || mediaList.get(position).getRegion().trim().length() == 0) {
			// Null, empty, the text "null" and whitespace-only regions all show as nationwide.
			// isEmpty rejects null first, so trim is never called on null.
			holder.areaText.setText("全国");
		} else if (mediaList.get(position).getRegion().equals("1")) {// 地区为 1 时也显示全国
			holder.areaText.setText("全国");
		} else {
			// Any other region must parse as an integer; for example "abc" makes Integer.valueOf
			// throw NumberFormatException.
			String area = DictCache.getAreaName(Integer.valueOf(mediaList.get(position).getRegion()));
			holder.areaText.setText(area);
		}

		// 选择性别
		if ("null".equals(mediaList.get(position).getGender()) || TextUtils.isEmpty(mediaList.get(position).getGender())) {
			// A missing gender, including the literal text "null", becomes -1.
			gender = -1;
		} else {
			// A non-numeric gender throws NumberFormatException here.
			gender = Integer.valueOf(mediaList.get(position).getGender());
		}
		
		switch (gender) {
		case -1:
			// 不限
			holder.sexText.setText("不限");
			break;
		case 1:
			// 男
			holder.sexText.setText("男");
			break;
		case 2:
			// 女
			holder.sexText.setText("女");
			break;
		// Codes other than 1 and 2, for example 0 or 3, fall back to no restriction, the same as
		// -1.
		default:
			holder.sexText.setText("不限");
			break;
		}
 	
		// Loaded without the rounding transform, unlike the head image.
		Glide.with(context).load(mediaList.get(position).getQr_code_url()).placeholder(R.drawable.icon_addpic_unfocused).into(holder.qrCodeImage);

		return convertView;
	}
 
}
