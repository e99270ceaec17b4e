/*
 * Lists the user's own media entries, each row showing a rounded head image, a name and a level
 * icon. Rows are recycled through an IndividualViewHolder kept in the view tag. Each bind reloads
 * the images and text and attaches new listeners: the detail button opens the media screen and the
 * edit button opens the quotation screen. The listeners read context and mediaList from this
 * adapter's package-private fields at click time.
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

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.beans.MyMediaBean;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

//我的名片  广告主/自媒体

public class MyMediaIndividualAdapter extends BaseAdapter {

	// 上下文
	Context context;
	/**
	 * Indexed by position in the click listeners; it must be non-null at construction because its
	 * size is logged.
	 */
	List<MyMediaBean> mediaList;// 填充数据列表
	
	/** 圆圈处理 使用 Glide第三方 */
	private RoundedCornersTransformation glideTransform ;
	public MyMediaIndividualAdapter(Context context, List<MyMediaBean> mediaList) {
		this.mediaList = mediaList;
		this.context = context;
		LogUtils2.debug("mbean"+mediaList.size());
		/** 圆圈处理 使用 Glide第三方 */
		 glideTransform = new RoundedCornersTransformation(context);

	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return mediaList==null?0:mediaList.size();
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
		IndividualViewHolder holder = null;
		if (convertView == null) {
			holder = new IndividualViewHolder(this);
			// Uses the same layout as MyAppealAdapter2 but keeps the edit button's label from the
			// XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.include_individual_top_btn, null);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_individual_head);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.levelImage = (ImageView) convertView.findViewById(R.id.Tv_individual_level);
			holder.detailButton = (Button) convertView.findViewById(R.id.btn_indidual_detail);
			holder.editButton = (Button) convertView.findViewById(R.id.btn_indidual_edit);
			convertView.setTag(holder);
		} else
			holder = (IndividualViewHolder) convertView.getTag();
		/** 圆圈处理 使用 Glide第三方 */
		Glide.with(context).load(mediaList.get(position).getImage_url()).transform(glideTransform).placeholder(R.drawable.icon_addpic_unfocused).into(holder.headImage);

		// Name and level are set on every bind, so a recycled row never shows the previous item's
		// values.
		holder.titleText.setText(mediaList.get(position).getMedia_name());
		LevelImageHelper.setLevelImage(context, mediaList.get(position).getLevel(), holder.levelImage);
		// Listeners are replaced on every bind, so a recycled row never opens the item it showed
		// before.
		holder.detailButton.setOnClickListener(new IndividualWechatClickListener(this, position));
		holder.editButton.setOnClickListener(new IndividualQuotationClickListener(this, position));
		return convertView;
	}

}
