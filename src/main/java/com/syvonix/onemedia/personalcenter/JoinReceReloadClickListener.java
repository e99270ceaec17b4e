/*
 * Click handler that calls removeSpread on JoinReceActivity with its current spreadId, the same
 * call the revoke confirmation makes, but without a dialog.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class JoinReceReloadClickListener implements View.OnClickListener
{
    private final JoinReceActivity activity;

    JoinReceReloadClickListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.removeSpread(activity.spreadId);
    }
}
