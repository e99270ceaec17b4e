/*
 * Receives the user's media that can take this order, stores them in canList and shows their
 * number in mediaCountText, then chains to loadMediaByAdId with the same tag. The chain runs after
 * success, parse error and network failure alike, so the media list load always follows this
 * request.
 */
package com.syvonix.onemedia.adver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.ConnectingSheetBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CanReceiveCallback
  extends RequestCallBack<String>
{
  final AdvRecevingActivity activity;
  private final String tag;
  
  CanReceiveCallback(final AdvRecevingActivity activity, final String tag) {
    this.activity = activity;
    this.tag = tag;
  }
  
  /**
   * A network failure leaves canList and mediaCountText as they were before the call.
   */
  public void onFailure(final HttpException arg0, final String arg1) {
    LogUtils2.debug("查询有多少个自媒体可以接单" + arg1);
    this.activity.loadMediaByAdId(this.tag);
  }
  
  public void onSuccess(final ResponseInfo<String> arg0) {
    LogUtils2.debug("查询有多少个自媒体可以接单" + arg0.result);
    JSONArray jsonArray = null;
    try {
      // A JSONException skips the count below; the catch and onFailure still call loadMediaByAdId.
      jsonArray = new JSONObject(arg0.result).getJSONArray("data");
      this.activity.canList = JsonHandler.fromJsonList(jsonArray.toString(), ConnectingSheetBean[].class);
      // The count is the raw array length, e.g. three entries give 您有3个朋友圈可以接单; the click
      // listeners compare against the zero form of this exact text.
      this.activity.mediaCountText.setText("您有" + jsonArray.length() + "个朋友圈可以接单");
      this.activity.loadMediaByAdId(this.tag);
      return;
    } catch (JSONException e) {
      e.printStackTrace();
      this.activity.loadMediaByAdId(this.tag);
    }
  }

}
