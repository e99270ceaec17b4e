/*
 * Banner action for JoinReceActivity. While spreadStatus is 1, it opens MyPresetOrderActivity for
 * the current spreadId and expects a result under request code 2; in any other status it shows a
 * ShareDialog instead.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.common.view.ShareDialog;

class JoinReceOrderListener implements BannerActionListener
{
    private final JoinReceActivity activity;

    JoinReceOrderListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        if (activity.spreadStatus == 1)
        {
            Intent intent = new Intent();
            intent.setClass(activity, MyPresetOrderActivity.class);
            intent.putExtra("id", activity.spreadId);
            activity.startActivityForResult(intent, 2);
        } else
        {
            ShareDialog dialog = new ShareDialog(activity);
            dialog.show();
        }
    }
}
