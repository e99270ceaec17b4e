/*
 * Opens a banner's link in WebviewReleaseProtocolActivity when its page is tapped. The AdDomain id
 * carries the banner_link value that BannerListCallback stored.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class BannerItemClickListener implements View.OnClickListener {
	final BannerPagerAdapter owner;
	/**
	 * Fixed when BannerPagerAdapter instantiates the page, so it indexes the adapter's domains
	 * list at that time.
	 */
	private final int position;
	
	BannerItemClickListener(BannerPagerAdapter owner,int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// The link opens only if its trimmed text is non-empty and is not the literal text "null",
		// which getString returns for a JSON null. Otherwise the tap does nothing.
		if(!TextUtils.isEmpty(owner.domains.get(position).getId().toString().trim()) && !owner.domains.get(position).getId().toString().trim().equals("null") && owner.domains.get(position).getId().toString().trim()!= null){
			Intent intent = new Intent();
			intent.setClass(owner.fragment.getActivity(), WebviewReleaseProtocolActivity.class);
			intent.putExtra("url", owner.domains.get(position).getId());
			intent.putExtra("title", "详情");
			owner.fragment.startActivity(intent);
		}
	}

	
}
