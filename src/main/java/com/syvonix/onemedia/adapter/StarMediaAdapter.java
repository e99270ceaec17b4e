/*
 * Binds StartMedia entries into star-media rows: title, subtitle, media name, level badge, read
 * count, feature text and a rounded-corner cover image loaded with Glide. Each bind attaches two
 * click listeners that reach back into this adapter's media list and context. The title area opens
 * the article through ArticleClickListener, and the bottom area opens the media detail through
 * MediaDetailClickListener. Both listeners cast context to FragmentActivity when no login token
 * exists, so the adapter needs such an activity.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.onemedia.beans.StartMedia;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

public class StarMediaAdapter extends BaseAdapter {
	/**
	 * Package-visible so that MediaDetailClickListener can look up the tapped entry by position.
	 */
	List<StartMedia> media;
	/**
	 * One transformation is created with the context and shared by every image load.
	 */
	private RoundedCornersTransformation circleTransform;

	/**
	 * The click listeners also read this to start activities.
	 */
	Context context;

	public StarMediaAdapter(Context context, List<StartMedia> ads) {
		this.media = ads;
		this.context = context;
		circleTransform = new RoundedCornersTransformation(this.context);
	}

	@Override
	public int getCount() {

		return media == null ? 0 : media.size();
	}

	@Override
	public Object getItem(int position) {
		return media.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		final StartMedia ad = media.get(position);
		StarMediaHolder holder = null;

		// Views are recycled through a StarMediaHolder stored as the view tag. Every field below
		// is therefore set on each bind, so a reused row never keeps a previous item's data.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_starmedia_layout, parent, false);
			holder = new StarMediaHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_order_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.tv_order_desc);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_icon_star);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.level = (ImageView) convertView
					.findViewById(R.id.tv_level1);
			holder.readCount = (TextView) convertView
					.findViewById(R.id.tv_read_count);
			 holder.characteristic   =(TextView)  convertView
					.findViewById(R.id.tv_item_start_type);
			holder.titleLayout = (LinearLayout) convertView
					.findViewById(R.id.title);
			holder.bottomLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_st_betom);

			convertView.setTag(holder);
		} else {

			holder = (StarMediaHolder) convertView.getTag();
		}

		holder.title.setText(ad.getTitle());
		holder.subtitle.setText(ad.getSubtitle());
		holder.name.setText(ad.getMedia_name());
		
		// Level arrives as text. Empty values and the literal string "null" clear the level image;
		// anything else must parse as an integer or this throws.
		if(!"null".equals(ad.getLevel())&& !TextUtils.isEmpty(ad.getLevel())){
			LevelImageHelper.setLevelImage(context,Integer.parseInt(ad.getLevel()),holder.level);
		} else {
			holder.level.setImageDrawable(null);
		}
		holder.readCount.setText(ad.getRead_num());
		holder.characteristic.setText(ad.getCharacteristic());

		// Glide shows the placeholder until the image arrives and applies the shared
		// rounded-corner transformation.
		com.bumptech.glide.Glide.with(context).load(ad.getImage_url())
				.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
				.placeholder(R.drawable.icon_addpic_unfocused)
				.into(holder.icon);

		// New listeners are set on every bind, so a recycled row always acts on its current item
		// and position.
		holder.titleLayout.setOnClickListener(new ArticleClickListener(this,ad));
		holder.bottomLayout.setOnClickListener(new MediaDetailClickListener(this,position));

		return convertView;

	}

}
