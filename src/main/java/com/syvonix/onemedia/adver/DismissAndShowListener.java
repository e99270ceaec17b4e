package com.syvonix.onemedia.adver;

import android.view.View;

class DismissAndShowListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  DismissAndShowListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes menuPopup first, then shows reportDialog in its place.
   */
  public void onClick(final View v)
  {
    this.activity.menuPopup.dismiss();
    this.activity.reportDialog.show();
  }

}
