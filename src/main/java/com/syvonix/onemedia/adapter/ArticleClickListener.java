/*
 * Handles a tap on a media row's title area. Without a login token it opens the login screen for a
 * result with request code 0; otherwise it opens the article URL in a web view screen with a fixed
 * title.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.beans.StartMedia;
import com.syvonix.onemedia.verficenter.LoginActivity;

class ArticleClickListener implements View.OnClickListener {

	final StarMediaAdapter adapter;
	private final StartMedia ad;

	ArticleClickListener(StarMediaAdapter adapter,StartMedia ad) {
		this.adapter = adapter;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		if (null == MainApplication.getInstance().getToken()) {
			((FragmentActivity) adapter.context).startActivityForResult(new Intent(adapter.context, LoginActivity.class), 0);
            return ;
        }
        // An empty URL or the literal text "null" leaves the tap with no effect.
        if(!TextUtils.isEmpty(ad.getArticle_url())&&ad.getArticle_url().toString().trim()!=null&&!ad.getArticle_url().toString().trim().equals("null")){
        Intent intent = new Intent();
		intent.setClass(adapter.context, WebviewReleaseProtocolActivity.class);
		intent.putExtra("url", ad.getArticle_url());
		intent.putExtra("title", "文章详情");
		adapter.context.startActivity(intent);	
        }
	}

}
