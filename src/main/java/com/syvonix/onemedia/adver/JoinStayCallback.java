/*
 * Confirm and cancel handler for the join dialog shown by ConnectSheetClickListener. Confirming
 * opens MediaStayActivity from that listener's activity; cancelling does nothing, so the user
 * stays where they are.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;

class JoinStayCallback
  implements ConfirmCancelListener
{
  final ConnectSheetClickListener clickListener;

  JoinStayCallback(final ConnectSheetClickListener connectSheetClicklistener) {
    this.clickListener = connectSheetClicklistener;
  }

  @Override
  public void onCancel() {}

  @Override
  public void onConfirm() {
    Intent intent = new Intent();
    intent.setClass(this.clickListener.activity, MediaStayActivity.class);
    this.clickListener.activity.startActivity(intent);
  }

}
