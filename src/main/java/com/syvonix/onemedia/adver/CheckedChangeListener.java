/*
 * Copies the checked state of a compound button into the selected state of the activity's
 * agreeCheckBox, so its selected look follows every check change.
 */
package com.syvonix.onemedia.adver;

import android.widget.CompoundButton;

class CheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ConnectingSheetActivity activity;

  CheckedChangeListener(final ConnectingSheetActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    this.activity.agreeCheckBox.setSelected(isChecked);
  }

}
