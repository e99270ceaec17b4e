/*
 * Builds the same intent as JoinReceShareClickListener for another view. It opens
 * WebviewReleaseProtocolActivity at the share page for the current spreadId, with the shareLogoUrl
 * and shareTitle that JoinReceAdLoadCallback fills once the promotion details arrive.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class JoinReceShareDetailClickListener implements View.OnClickListener
{
    private final JoinReceActivity activity;

    JoinReceShareDetailClickListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        Intent intent = new Intent();
        intent.setClass(activity, WebviewReleaseProtocolActivity.class);
        intent.putExtra("url",
                        "http://www.app-server.example/wap/shareSpread?spreadId=" + activity.spreadId
        );
        intent.putExtra("title", "文案详情");
        intent.putExtra("imgurl", activity.shareLogoUrl);
        intent.putExtra("title_share", activity.shareTitle);
        intent.putExtra("tag", "tag");
        activity.startActivity(intent);
    }
}
