/*
 * On click, shows the publish-agreement protocol dialog with the agreement page's address and a
 * single acknowledge button, wired to AgreementDialogCallback.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class AgreementClickListener implements OnClickListener {

	final PersonalReleaseThreeActivity activity;
	AgreementClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.showProtocolDialog("邻至邻用户发布协议", "知道啦", "http://www.app.example/web/userPublishAgreement", new AgreementDialogCallback(this));

	}

}
