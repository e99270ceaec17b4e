/*
 * Handler that receives SaveImageRunnable's result message; its handleMessage does nothing with
 * it.
 */
package com.syvonix.onemedia.common.view;

import android.os.Handler;
import android.os.Message;

class SaveImageHandler extends Handler {
	final ImageSaveDialog dialog;
	
	SaveImageHandler(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	public void handleMessage(Message msg) {
	}
}
