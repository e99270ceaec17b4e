/*
 * Banner action that puts the media page behind login. With no session token it opens the login
 * screen instead. Otherwise it opens InvidividualActiviy and passes the current mediaId under the
 * "mediaid" extra, so the next screen knows which media to show.
 */
package com.syvonix.onemedia.selfmedia;

import android.content.Intent;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.verficenter.LoginActivity;

class EnterMediaPageListener implements BannerActionListener
{
    final InvdividualWechatActivity activity;

    @Override
    public void onAction()
    {
        if (MainApplication.getInstance().getToken() == null)
        {
            activity.startActivity(new Intent(activity, LoginActivity.class));

        }
        else
        {

            activity.startActivity(new Intent(activity, InvidividualActiviy.class)
                    .putExtra("mediaid", activity.mediaId));
        }
    }

    EnterMediaPageListener(InvdividualWechatActivity activity)
    {
        super();
        this.activity = activity;
    }

}
