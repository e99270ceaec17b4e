/*
 * Advances the home banner by one page each time it runs, wrapping around, and asks bannerHandler
 * to move the pager.
 */
package com.syvonix.onemedia.fragment;

class BannerAutoScrollTask implements Runnable {

	final HomeFragment fragment;
	
	BannerAutoScrollTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		synchronized (fragment.bannerPager) {
			// With three images, index 2 wraps to 0. An empty bannerImages list would make the
			// modulo throw.
			fragment.bannerIndex = (fragment.bannerIndex + 1)
					% fragment.bannerImages.size();
			fragment.bannerHandler.obtainMessage().sendToTarget();
			fragment.bannerHandler.obtainMessage(123);
		}
	}
	
}
