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
		// Both cases store the joined URL string in imageUrls before submitting. Case 2 also adds
		// the trimmed body text as "content". Other codes are ignored.
		switch (msg.what) {
		case 1:
			activity.imageUrls = (String) msg.obj;
			activity.contentParams.addBodyParameter("img_urls", activity.imageUrls);
			activity.submitAd(activity.contentParams);
			break;
		case 2:
			activity.imageUrls = (String) msg.obj;
			activity.contentParams.addBodyParameter("img_urls", activity.imageUrls);
			activity.contentParams.addBodyParameter("content", activity.bodyEdit.getText().toString().trim());
			activity.submitAd(activity.contentParams);
			break;
		}
	}

}
