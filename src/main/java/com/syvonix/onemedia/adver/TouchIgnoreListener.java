/*
 * Touch listener that always returns false, leaving every touch unconsumed so the view's own
 * handling still runs.
 */
package com.syvonix.onemedia.adver;

import android.view.MotionEvent;
import android.view.View;

class TouchIgnoreListener
  implements View.OnTouchListener
{
  final AdvRecevingActivity activity;

  TouchIgnoreListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  public boolean onTouch(final View arg0, final MotionEvent arg1) {
    return false;
  }

}
