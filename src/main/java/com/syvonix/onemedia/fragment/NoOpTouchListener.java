/*
 * Returns false for every touch, so events pass on to the view's normal handling; the stored
 * fragment is never read.
 */
package com.syvonix.onemedia.fragment;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener
        implements View.OnTouchListener {

    final AdvertiserFragment fragment;

    NoOpTouchListener(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return false;
    }
}
