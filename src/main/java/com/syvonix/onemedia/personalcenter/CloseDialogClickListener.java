/*
 * Handles a click that dismisses AddIdCardActivity's previewPopup. It keeps no state apart from
 * the activity reference.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final AddIdCardActivity activity;

    CloseDialogClickListener(AddIdCardActivity addidcardactivity) {
        activity = addidcardactivity;
    }

    public void onClick(View view) {
        activity.previewPopup.dismiss();
    }
}
