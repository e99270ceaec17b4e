/*
 * Click listener whose onClick is empty, so a click on its view has no effect.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

class NoopClickListener
  implements View.OnClickListener
{
  final ConnectingSheetActivity activity;

  NoopClickListener(final ConnectingSheetActivity activity) {
    this.activity = activity;
  }

  public void onClick(final View v) {}

}
