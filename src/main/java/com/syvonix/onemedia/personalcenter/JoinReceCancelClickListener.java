/*
 * Opens a confirm dialog before revoking. The revoke itself runs in CancelConfirmListener, which
 * reaches the activity through this object's package-visible field.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class JoinReceCancelClickListener implements View.OnClickListener
{
    final JoinReceActivity activity;

    JoinReceCancelClickListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dialog.showPromotionDialogHidden("确定撤销吗？", "取消", "确定",
                          new CancelConfirmListener(this)
        );
    }
}
