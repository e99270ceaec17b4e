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
   * Closes payPopup first, then shows adDialog in its place.
   */
  public void onClick(final View v)
  {
    this.activity.payPopup.dismiss();
    this.activity.adDialog.show();
  }

}
