/*
 * Click handler that opens MediaStayActivity from the ConnectingSheetActivity it holds, with no
 * extras in the intent.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.MediaStayActivity;

class GoToStayClickListener
  implements View.OnClickListener
{
  final ConnectingSheetActivity activity;

  GoToStayClickListener(final ConnectingSheetActivity activity) {
    this.activity = activity;
  }

  public void onClick(final View v) {
    Intent intent = new Intent();
    intent.setClass(this.activity, MediaStayActivity.class);
    this.activity.startActivity(intent);
  }

}
