/*
 * Restores full window opacity when the popup closes, undoing a 0.7 dim such as the one
 * PopupShowListener sets.
 */
package com.syvonix.onemedia.adver;

import android.widget.PopupWindow;

class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final AdvRecevingActivity activity;

  PopupDismissListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  public void onDismiss() {
    this.activity.setWindowAlpha(1.0F);
  }

}
