/*
 * Starts taking an order. Users whose media count is empty get a join dialog whose confirm opens
 * MediaStayActivity through GoToStayCallback. Users whose count text reads zero get a toast
 * instead. Otherwise canList is serialised with gson and sent, with adId, to
 * ConnectingSheetActivity for a result.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;

class ConnectOrderClickListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  ConnectOrderClickListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  public void onClick(final View arg0) {
    if (TextUtils.isEmpty(MainApplication.getInstance().getUserInfo().getMediacount())) {
      this.activity.dialog.showPromotionDialogHidden("您还没有入驻朋友圈", "取消", "去入驻", new GoToStayCallback(this));
      return;
    } else {
      CharSequence text = this.activity.mediaCountText.getText().toString().trim();
      // Compares against the exact text CanReceiveCallback writes for an empty data array, so any
      // change to that wording must also be made here.
      if (text.equals("您有0个朋友圈可以接单")) {
        ToastUtil.showToast(this.activity, "您已撤销，不能接单");
        return;
      } else {
        String jsonStr = this.activity.gson.toJson(this.activity.canList);
        Intent intent = new Intent();
        intent.setClass(this.activity, ConnectingSheetActivity.class);
        intent.putExtra("data", jsonStr);
        intent.putExtra("id", this.activity.adId);
        // Request code 1 tags this launch when the result comes back.
        this.activity.startActivityForResult(intent, 1);
        return;
      }
    }
  }

}
