/*
 * Gates ad publishing on login: signed-in users see an advertising-law warning dialog handled by
 * PublishAdConfirmListener, and everyone else is sent to login.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.verficenter.LoginActivity;

class PublishAdClickListener2 implements View.OnClickListener {

	final HomeFragment	fragment;

	PublishAdClickListener2(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (MainApplication.getInstance().getToken() != null) {

			this.fragment.dialog.showPromotionDialogHidden("凡发布的广告要遵循广告法原则，凡涉及‘反共，反党，涉黄违反广告法等等’均报警处理，追究法律责任", "取消", "确定",
					new PublishAdConfirmListener(PublishAdClickListener2.this));
		} else {
			// Unlike the media sign-up path, login here is started without asking for a result.
			this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
		}
	}

}
