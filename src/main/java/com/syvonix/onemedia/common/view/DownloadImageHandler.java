/*
 * Handler that receives DownloadImageRunnable's message 0; its handleMessage does nothing with any
 * message.
 */
package com.syvonix.onemedia.common.view;

import android.os.Handler;
import android.os.Message;

class DownloadImageHandler extends Handler {
	final ImageSaveDialog dialog;
	
	DownloadImageHandler(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	public void handleMessage(Message msg) {
	}
	
}
