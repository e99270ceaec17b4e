/*
 * Loads the next page of the media list for the current spreadId by calling loadReceMedia with
 * loadType 2.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.SimpleCallback;

class JoinReceLoadMoreListener implements SimpleCallback
{
    private final JoinReceActivity activity;

    JoinReceLoadMoreListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDone()
    {
        activity.loadReceMedia(activity.spreadId, 2);
    }
}
