/*
 * Handles the reply to a revoke-order request. The loading dialog is closed and the result is
 * checked with JsonHandler.checkResult; on success the media list for adId is reloaded and a
 * success toast appears. A network failure, a rejected result or unparsable JSON shows the failure
 * toast and leaves the list untouched.
 */
package com.syvonix.onemedia.adver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class CancelOrderCallback
  extends RequestCallBack<String>
{
  final AdvRecevingActivity activity;

  CancelOrderCallback(final AdvRecevingActivity activity) {
    this.activity = activity;
  }
  
  public void onFailure(final HttpException arg0, final String arg1) {
    ToastUtil.showToast(this.activity.getApplicationContext(), "撤销失败");
    // The dismiss happens on both paths, so the loading dialog never stays open once a reply
    // arrives.
    this.activity.dialog.dismissLoading();
  }
  
  public void onSuccess(final ResponseInfo<String> arg0) {
    this.activity.dialog.dismissLoading();
    try {
      JsonHandler.checkResult(arg0.result);
      // Reached only when checkResult did not throw.
      this.activity.loadMediaByAdId(this.activity.adId);
      ToastUtil.showToast(this.activity.getApplicationContext(), "撤销成功");
      return;
    } catch (JSONException e) {
      ToastUtil.showToast(this.activity.getApplicationContext(), "撤销失败");
      e.printStackTrace();
      return;
    } catch (JsonHandlerException e) {
      ToastUtil.showToast(this.activity.getApplicationContext(), "撤销失败");
      e.printStackTrace();
    }
  }

}
