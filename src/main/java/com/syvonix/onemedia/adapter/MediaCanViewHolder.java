/*
 * Binds one MediaCanBean to a media list row: the head and QR-code images through the adapter's
 * shared loader, the name, a level badge, industry and tag labels, and gender and region text. The
 * constructor finds all views once. bind then rewrites every one of them, so a reused row keeps
 * nothing from the media it showed before.
 */
package com.syvonix.onemedia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MediaCanBean;
import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.pellemex.linzhilin.R;

class MediaCanViewHolder extends BindableHolder<MediaCanBean> {
	final MediaItemAdapter adapter;
	ImageView qrCodeView;
	ImageView headImage;
	ImageView levelImage;
	TextView nameText;
	CustomFlowLayout labelLayout;
	TextView genderText;
	TextView regionText;
	
	public MediaCanViewHolder(MediaItemAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		qrCodeView =(ImageView) itemView.findViewById(R.id.imageView2);
		headImage =(ImageView) itemView.findViewById(R.id.iv_maring_detail_head);
		levelImage =(ImageView) itemView.findViewById(R.id.iv_leavl);
	    nameText =(TextView) itemView.findViewById(R.id.tv_title);
	    labelLayout =(CustomFlowLayout) itemView.findViewById(R.id.flow_label);
	    genderText =(TextView) itemView.findViewById(R.id.tv_sex);
	    regionText =(TextView) itemView.findViewById(R.id.tv_quanguo);
	}

	/**
	 * 将媒体符合的values数据展示到view上
	 * 
	 * @param media
	 */
	@Override
	public void bind(final MediaCanBean media) {
		adapter.imageLoader.display(headImage, media.getImage_url());
		adapter.imageLoader.display(qrCodeView, media.getQr_code_url());
		nameText.setText(media.getMedia_name() );
		
		LevelImageHelper.setLevelImage(adapter.context, media.getLevel(),
				levelImage);
		// Old labels are cleared first because the flow layout is reused. Industry labels are then
		// added before tag labels, and an empty field adds none.
		labelLayout.removeAllViews();
		String trademedia = media.getTrade();
		 if (!TextUtils.isEmpty(trademedia)) {
			 DictCache.addIndustryFlowViews(trademedia, adapter.context, labelLayout);
		 	} 
		 String medialable = media.getLabel();
		 if (!TextUtils.isEmpty(medialable)) {
			 DictCache.addTagFlowViews(medialable, adapter.context, labelLayout);
	 	}
		 
		// 性别
		int i = -1;
		// A null, empty or literal "null" gender keeps -1 and shows "不限". A value of 1 shows "男"
		// and 2 shows "女", and any other number also shows "不限".
		String gender = media.getGender();
		if (!("null".equals(gender)||TextUtils.isEmpty(gender))) {
			i = Integer.valueOf(gender);
		}
		switch (i) {
		case -1:
			genderText.setText("不限");
			break;
		case 1:
			genderText.setText("男");
			break;
		case 2:
			genderText.setText("女");
			break;
		default:
			genderText.setText("不限");
			break;
		}
		 // 区域
		  String region= media.getRegion();
		  // The region name is looked up in DictCache only for a non-blank value other than "1".
		  // For example, "1", "null" and "  " all show "全国".
		  if (!("null".equals(region)||TextUtils.isEmpty(region))&&region.trim().length()!=0&&!region.equals("1")) {
			  regionText.setText(DictCache.getAreaName(Integer.valueOf(media.getRegion())));
		}else {
			regionText.setText("全国");
		}
	}
}
