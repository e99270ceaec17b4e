/*
 * Lists media entries on the appeal screen. Each row shows a rounded head image, a name and a
 * level icon, plus a detail button that opens the media screen and an edit button relabelled to
 * open the appeal details. getView recycles rows through an AppealViewHolder kept in the view tag,
 * and on every bind it creates new listeners holding this adapter and the row position. Those
 * listeners read context, appealList and userType directly from these package-private fields.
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

//自媒体投诉

public class MyAppealAdapter2 extends BaseAdapter {

	// 上下文
		Context context;
		/**
		 * Passed unchanged to the appeal detail screen by AppealDetailClickListener.
		 */
		String userType;
		List<MyMediaBean> appealList;// 填充数据列表

		public MyAppealAdapter2(Context context, List<MyMediaBean> appealList,String userType) {
			this.userType = userType;
			this.appealList = appealList;
			this.context = context;
			// appealList must be non-null here because its size is logged; only getCount tolerates
			// null.
			LogUtils2.debug("mbean"+appealList.size());
			/** 圆圈处理 使用 Glide第三方 */
			glideTransform = new RoundedCornersTransformation(context);
		}

		/** 圆圈处理 使用 Glide第三方 */
		private RoundedCornersTransformation glideTransform;

		@Override
		public int getCount() {
			// A null list gives an empty list view instead of an exception.
			return appealList==null?0:appealList.size();
		}

		@Override
		public Object getItem(int position) {
			return appealList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so they do not stay the same when the data changes.
			return position;
		}
		
		@Override 
		public View getView(int position, View convertView, ViewGroup parent) {
			AppealViewHolder holder = null;
			if (convertView == null) {
				holder = new AppealViewHolder(this);
				// Shares its row layout with MyMediaIndividualAdapter; only the edit button's
				// label differs.
				convertView = LayoutInflater.from(context).inflate(R.layout.include_individual_top_btn, null);
				
				holder.headImage = (ImageView) convertView.findViewById(R.id.iv_individual_head);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
				holder.levelImage = (ImageView) convertView.findViewById(R.id.Tv_individual_level);
				holder.detailButton = (Button) convertView.findViewById(R.id.btn_indidual_detail);
 				holder.editButton = (Button) convertView.findViewById(R.id.btn_indidual_edit);
				// Set only on inflation, because every row, new or recycled, carries the same
				// label.
				holder.editButton.setText("申诉详情");
				convertView.setTag(holder);
			} else
				holder = (AppealViewHolder) convertView.getTag();
			// 复用的行也要绑定当前位置
			holder.detailButton.setOnClickListener(new AppealWechatClickListener(this, position));
			// Both listeners are replaced on every bind, so a tap always resolves the row's
			// current position.
			holder.editButton.setOnClickListener(new AppealDetailClickListener(this, position));
			/** 圆圈处理 使用 Glide第三方 */
			Glide.with(context).load(appealList.get(position).getImage_url()).transform(glideTransform).placeholder(R.drawable.icon_addpic_unfocused).into(holder.headImage);

			holder.titleText.setText(appealList.get(position).getMedia_name());
			// LevelImageHelper maps the bean's level onto the level icon.
			LevelImageHelper.setLevelImage(context, appealList.get(position).getLevel(), holder.levelImage);
 			return convertView;
		}

	
}
