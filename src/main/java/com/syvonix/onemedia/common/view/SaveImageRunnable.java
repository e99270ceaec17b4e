/*
 * Saves on a worker thread: writes dialog.bitmap under fileName, stores a success or failure text
 * in toastMessage, and then posts one message to saveHandler in either case.
 */
package com.syvonix.onemedia.common.view;

import java.io.IOException;

class SaveImageRunnable implements Runnable {
	final ImageSaveDialog dialog;
	
	SaveImageRunnable(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	public void run() {

	      try {
	    	  dialog.saveBitmap(dialog.bitmap, dialog.fileName);
	    	  dialog.toastMessage = "图片保存成功！";
	      } catch (IOException e) {
	    	  dialog.toastMessage = "图片保存失败！";
	    	  e.printStackTrace();
	      }
	
	      dialog.saveHandler.sendMessage(dialog.saveHandler.obtainMessage());
	}
	
}
