/*
 * Handles taps in MyPresetOrderActivity's preset-order list. The two image taps show the row's QR
 * code image or its main image enlarged, and the action tap asks for confirmation before removing
 * the row. Removal happens only through RemoveConfirmListener.onConfirm, which passes the same
 * position to removeOrder.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.personalcenter.adapter.PresetActionListener;

class PresetItemActionListener implements PresetActionListener {
    final MyPresetOrderActivity activity;

    PresetItemActionListener(MyPresetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemImageClick(int position) {
        activity.dialog.showBigImage(activity.presetOrders.get(position).getQr_code_url());
    }

    @Override
    public void onActionClick(int position) {
        activity.dialog.showPromotionDialogHidden("确定移除预选吗？", "取消",
                "确定", new RemoveConfirmListener(this, position));
    }

    @Override
    public void onSecondaryImageClick(int position) {
        activity.dialog.showBigImage(activity.presetOrders.get(position).getImage_url());
    }
}
