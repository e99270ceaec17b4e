/*
 * Opens the in-app web page activity on the help and common-questions page, passing the page
 * address and the screen title as the "url" and "title" extras.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class HelpClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	HelpClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(),
				WebviewReleaseProtocolActivity.class);
		intent.putExtra("url", "http://www.app-server.example/wap/simpleQuestion");
		intent.putExtra("title", "常见问题与帮助");
		owner.startActivity(intent);
	}

}
