/*
 * Fills the home banner from the server's banner list. Each entry of the "data" array becomes an
 * AdDomain carrying its link and image URL. The images are then loaded, the adapter is bound to
 * the pager and the auto-scroll timer starts. A failure or malformed JSON leaves the banner as it
 * was.
 */
package com.syvonix.onemedia.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.AdDomain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerListCallback extends RequestCallBack<String>{

	final HomeFragment fragment;
	
	BannerListCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		try {
			JSONObject object = new JSONObject(info.result);
			JSONArray jsonArray = object.getJSONArray("data");
			AdDomain domain = null;
			// Entries are capped at the number of dot indicators: with 5 entries and 3 dots, only
			// the first 3 are kept. adDomains is appended to, not cleared.
			for (int i = 0; i < jsonArray.length() && i < fragment.dotViews.size(); i++) {
				domain = new AdDomain();
				domain.setId(jsonArray.getJSONObject(i).getString("banner_link"));
				domain.setDate("3月7日");
				domain.setTitle("我和令计划只是同姓");
				domain.setTopicFrom("小软");
				domain.setTopic("“我想知道令狐安和令计划有什么关系？”");
				domain.setImgUrl(jsonArray.getJSONObject(i).getString("banner_url"));
			    domain.setAd(false);
				fragment.adDomains.add(domain);
			}
			// bannerImages is filled before the adapter is attached, since instantiateItem reads
			// the image view at each position.
			fragment.loadBannerImages(fragment.adDomains);
			fragment.bannerAdapter.setDomains(fragment.adDomains);
			fragment.bannerPager.setAdapter(fragment.bannerAdapter);
			fragment.startBannerTimer();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
