package com.syvonix.onemedia.adver;

import android.view.View;

import com.syvonix.onemedia.common.view.ShareDialog;

class DismissAndOpenListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  DismissAndOpenListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes menuPopup and opens a fresh ShareDialog on every click.
   */
  public void onClick(View paramView)
  {
    this.activity.menuPopup.dismiss();
    new ShareDialog(this.activity).show();
  }
}
