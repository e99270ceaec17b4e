/*
 * Closes the reminder popup. JoinReceBuyCallback creates popupWindow through initReminderPopup
 * before showing it.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class JoinReceTipCloseListener implements View.OnClickListener
{
    private final JoinReceActivity activity;

    JoinReceTipCloseListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.popupWindow.dismiss();
    }
}
