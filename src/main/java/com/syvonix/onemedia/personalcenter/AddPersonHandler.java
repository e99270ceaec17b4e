package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class AddPersonHandler extends Handler {

	private final AddPersonActivity activity;

	AddPersonHandler(AddPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Message 1 carries the uploaded URLs (comma-joined) as a String in obj.
		case 1:
			String urls = (String) msg.obj;
			activity.submitIdCard(urls);// 提交身份证信息
			break;
		default:
			break;
		}
	}
}
