/*
 * Submit handler for the recharge amount dialog. It rejects blank input with a toast; otherwise it
 * closes priceDialog and passes the trimmed text to the callback.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.EditText;

import com.syvonix.onemedia.utils.ToastUtil;

class RechargeAmountSubmitListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final EditText inputField;
    private final SelectionCallback callback;

    RechargeAmountSubmitListener(CommonDialogs dialogHolder, EditText inputField, SelectionCallback callback) {
        this.dialogHolder = dialogHolder;
        this.inputField = inputField;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty. Input such as "  50 " passes and sends "50".
        if(inputField.getText().toString().trim().length() == 0 || inputField.getText().toString().trim() == null){
            ToastUtil.showToast(dialogHolder.context, "请输入充值金额");
        }else {
            dialogHolder.priceDialog.dismiss();
            callback.onSelected(inputField.getText().toString().trim());
        }
    }
}
