/*
 * Dismisses the activity's reminder popupWindow on click, the same action JoinReceTipCloseListener
 * performs, from a separate view.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class JoinReceTipDismissListener implements View.OnClickListener
{
    private final JoinReceActivity activity;

    JoinReceTipDismissListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.popupWindow.dismiss();
    }
}
