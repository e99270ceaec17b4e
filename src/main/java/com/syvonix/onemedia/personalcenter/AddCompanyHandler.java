/*
 * Passes the string carried by a main-thread message with code 1 to the add-company activity's
 * submitCompany method, and ignores every other message code.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class AddCompanyHandler extends Handler {
	final AddCompanyActivity activity;

	AddCompanyHandler(AddCompanyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String str = (String) msg.obj;
			activity.submitCompany(str);
			break;

		default:
			break;
		}
	}

}
