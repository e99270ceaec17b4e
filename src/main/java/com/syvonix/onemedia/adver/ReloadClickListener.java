package com.syvonix.onemedia.adver;

import android.view.View;

class ReloadClickListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  ReloadClickListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the large logo (bigLogoUrl holds its URL). No request is started here.
   */
  public void onClick(final View arg0) {
    this.activity.dialog.showBigImage(this.activity.bigLogoUrl);
  }

}
