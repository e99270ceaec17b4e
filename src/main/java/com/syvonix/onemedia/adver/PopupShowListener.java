/*
 * Banner action handler that opens the activity's popup and dims the window to 0.7 alpha;
 * PopupDismissListener sets it back to 1.0.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.BannerActionListener;

class PopupShowListener
  implements BannerActionListener
{
  final AdvRecevingActivity activity;

  PopupShowListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    this.activity.showPopup();
    this.activity.setWindowAlpha(0.7F);
  }

}
