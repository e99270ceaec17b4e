/*
 * Handles a tap on a media row's bottom area. Without a login token it starts the login screen for
 * a result; otherwise it opens a detail screen for the media at the captured position.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;
import com.syvonix.onemedia.selfmedia.InvdividualWechatActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class MediaDetailClickListener implements View.OnClickListener {

	final StarMediaAdapter adapter;
	private final int position;

	MediaDetailClickListener(StarMediaAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		if (null == MainApplication.getInstance().getToken()) {
			((FragmentActivity) adapter.context).startActivityForResult(new Intent(adapter.context, LoginActivity.class), 0);
            return ;
        }
        
        // Media type "4", compared as text, opens the individual WeChat screen with isShow passed
        // as the string "false". Every other type opens the star media details. Both pass the
        // media id under "id".
        if(adapter.media.get(position).getMedia_type().equals("4")){
			adapter.context.startActivity(new Intent(adapter.context, InvdividualWechatActivity.class)
			.putExtra("id", adapter.media.get(position).getMedia_id())
			.putExtra("isShow", "false"));
		}else{
			adapter.context.startActivity(new Intent(adapter.context, StarMediaDetailsActivity.class)
			.putExtra("id", adapter.media.get(position).getMedia_id()));
		}
        
        	}

}
