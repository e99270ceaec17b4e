/*
 * On any message, moves the home banner pager to the fragment's current bannerIndex, on the thread
 * that created the handler.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final HomeFragment fragment;

    BannerHandler(HomeFragment f) {
        fragment = f;
    }

    @Override
    public void handleMessage(Message message) {
        fragment.bannerPager.setCurrentItem(fragment.bannerIndex);
    }
}
