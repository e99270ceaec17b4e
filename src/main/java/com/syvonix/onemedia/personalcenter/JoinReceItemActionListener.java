/*
 * Routes the three per-row actions from the list adapter to JoinReceActivity. The two image taps
 * open the row's image or QR code image at full size, and the action button requests pre-selection
 * of that row's order for the current spreadId.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.personalcenter.adapter.JoinReceActionListener;

class JoinReceItemActionListener implements JoinReceActionListener
{
    private final JoinReceActivity activity;

    JoinReceItemActionListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemImageClick(int position)
    {
        activity.dialog.showBigImage(activity.mediaList.get(position).getImage_url());
    }

    @Override
    public void onActionClick(int position)
    {
        // position is passed on so that JoinReceBuyCallback can update the same row when the reply
        // arrives.
        activity.joinPreselected(
                activity.mediaList.get(position).getOrder_id(),
                activity.spreadId,
                position
        );
    }

    @Override
    public void onSecondaryImageClick(int position)
    {
        activity.dialog.showBigImage(activity.mediaList.get(position).getQr_code_url());
    }
}
