/*
 * Background thread that waits 4 seconds, matching the fade in fadeOutPopText, then posts message
 * 3 so the handler hides the pop text. An interrupt skips the hide.
 */
package com.syvonix.onemedia.fragment;

class HideSplashThread extends Thread {

	final FriendCircleFragment fragment;
	
	HideSplashThread(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			// 保证展示的时间间隔
			Thread.sleep(4000);
			fragment.handler.sendEmptyMessage(3);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
