/*
 * On click, opens the invoice agreement page in WebviewReleaseProtocolActivity, passing the page
 * address and its title as the url and title extras.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class BillInfoAgreementListener implements View.OnClickListener {
	final BillInfoActivity activity;

	BillInfoAgreementListener(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent();
		// The page is started from BillInfoActivity, so it opens above that screen.
		intent.setClass(activity, WebviewReleaseProtocolActivity.class);
		intent.putExtra("url", "http://www.server.example/web/userBillAgreement");
		intent.putExtra("title", "示例应用用户发票协议");
		activity.startActivity(intent);
	}

}
