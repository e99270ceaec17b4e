package com.syvonix.onemedia.adver;

import android.os.Handler;
import android.os.Message;

class ReleaseUploadHandler extends Handler {

	final PersonalReleaseThreeActivity activity;
	ReleaseUploadHandler(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Both cases store the joined URL string in draftUrl before submitting. Case 2 also adds
		// the trimmed body text as "content". Other codes are ignored.
		switch (msg.what) {
		case 1:
			activity.draftUrl = (String) msg.obj;
			activity.contentParams.addBodyParameter("img_urls", activity.draftUrl);
			activity.submitAd(activity.contentParams);
			break;
		case 2:
			activity.draftUrl = (String) msg.obj;
			activity.contentParams.addBodyParameter("img_urls", activity.draftUrl);
			activity.contentParams.addBodyParameter("content", activity.bodyEdit.getText().toString().trim());
			activity.submitAd(activity.contentParams);
			break;
		}
	}

}
