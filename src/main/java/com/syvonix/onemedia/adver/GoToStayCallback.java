/*
 * Confirm and cancel handler for the join dialog shown by ConnectOrderClickListener. Confirming
 * opens MediaStayActivity from that listener's activity; cancelling does nothing, so the user
 * simply stays on the current screen.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;

class GoToStayCallback
  implements ConfirmCancelListener
{
  final ConnectOrderClickListener clickListener;

  GoToStayCallback(final ConnectOrderClickListener connectOrderClicklistener) {
    this.clickListener = connectOrderClicklistener;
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
