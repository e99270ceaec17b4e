/*
 * On click, opens the order agreement dialog, but only while the agreement check box is in its
 * selected state; otherwise the click does nothing.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
    final ConnectingSheetActivity activity;

    ProtocolClickListener(ConnectingSheetActivity connectingSheetActivity) {
        this.activity = connectingSheetActivity;
    }
    @Override
    public void onClick(View v) {
        if(activity.agreeCheckBox.isSelected()){
            activity.dialog.showProtocolDialog("示例应用用户接单协议", "知道啦",
                    "http://www.app.example/web/userOrderAgreement", new ProtocolDialogCallback(this));
        }
    }
}
