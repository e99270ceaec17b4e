/*
 * Routes a tap on the media sign-up entry by login and sign-up state: no token leads to login, an
 * empty media count leads to the sign-up screen, and otherwise a dialog appears whose confirm
 * button MediaStayConfirmListener handles.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class MediaStayClickListener implements View.OnClickListener {

	final HomeFragment	fragment;

	MediaStayClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// A null token means no user session, so login is started for a result with request code
		// 0.
		if (MainApplication.getInstance().getToken() == null) {
			// no login
			this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), LoginActivity.class), 0);
		} else {
			if (TextUtils.isEmpty(MainApplication.getInstance().getUserInfo().getMediacount())) {
				// not stay media
				intent.setClass(this.fragment.getActivity(), MediaStayActivity.class);
				this.fragment.startActivity(intent);
			} else {
				// have stayed
				this.fragment.dialog.showPromotionDialogHidden("您已经入驻朋友圈，是否去接单", "取消", "确定",
						new MediaStayConfirmListener(MediaStayClickListener.this));
			}
		}
	}
}
