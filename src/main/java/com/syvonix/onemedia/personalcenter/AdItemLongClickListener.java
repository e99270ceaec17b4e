/*
 * Handles a long press on an order row by reading the label on the row's status button, which
 * AdOrderAdapter set from order_status. Rows labelled "接单中" or "营销中" get a refusal toast. Any
 * other label opens a confirm dialog whose DeleteConfirmListener2 deletes the order at the pressed
 * position.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

class AdItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyReceivedFragment fragment;

    AdItemLongClickListener(MyReceivedFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        Log.i("position", "0000000000");
        Button button = (Button) view.findViewById(R.id.btn_mp_status);
        String status = button.getText().toString();
        if (status.equals("接单中") || status.equals("营销中")) {
            ToastUtil.showToast(fragment.getActivity(),
                    status + "的单子不能删除");
        } else {
            fragment.dialog.showPromotionDialogHidden("是否删除", "取消", "确定",
                    new DeleteConfirmListener2(this, position));
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
