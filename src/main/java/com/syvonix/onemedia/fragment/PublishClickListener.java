/*
 * Routes the publish button. Without a token it starts LoginActivity for a result. A user with an
 * empty media count goes to MediaStayActivity, and one who already has media is asked in a dialog
 * whether to switch to tab 2.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class PublishClickListener implements View.OnClickListener {

	final FriendCircleFragment fragment;
	Intent intent;
	
	PublishClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
		// One Intent is built here and reused on every click; only its target class is set before
		// each launch.
		intent = new Intent();  
	}

	@Override
	public void onClick(View v) {
		if (MainApplication.getInstance().getToken() == null) {
			fragment.startActivityForResult(new Intent(fragment.getActivity(),
					LoginActivity.class), 0);
		} else {
			if (TextUtils.isEmpty(MainApplication.getInstance().getUserInfo()
					.getMediacount())) {
				intent.setClass(fragment.getActivity(),
						MediaStayActivity.class);
				fragment.startActivity(intent);
			} else {
				
				fragment.dialog.showPromotionDialogHidden("您已经入驻朋友圈，是否去接单", "取消", "确定", 
						new PublishConfirmListener(this));
			}
		}
	}
	
}
