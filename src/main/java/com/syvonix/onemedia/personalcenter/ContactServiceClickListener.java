package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 联系客服: opens the dialer with the service phone shown on the row.
 */
class ContactServiceClickListener implements View.OnClickListener {
	final SettingActivity activity;

	ContactServiceClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.contactServiceItem.getOperatorText();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
