/*
 * Handles the reply to the order request sent from the connecting sheet activity. Code 12000 means
 * success: the result is set to OK with an update flag. A one-time reminder is then shown before
 * finishing, or the activity finishes at once. Other codes show the server message, or a dialog
 * leading to the level screen when the message mentions level.
 */
package com.syvonix.onemedia.adver;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderRequestCallback extends RequestCallBack<String> {
    final ConnectingSheetActivity activity;

    OrderRequestCallback(ConnectingSheetActivity connectingSheetActivity) {
        this.activity = connectingSheetActivity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.dialog.dismissLoading();
        Log.i("position", arg0.result);
        try {
            JSONObject obj = new JSONObject(arg0.result);
            // getInt throws if code is missing or not numeric, which lands in the catch with a
            // toast.
            if (obj.getInt("code") == 12000) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("update", true));
                // The preference stays 0 until the reminder has been shown once; it is then set to
                // 1, so later successes skip the reminder.
                if (activity.prefs.getInt("reminder_receiveordersuccess", 0) == 0) {
                    activity.dialog.showOperatorReminder("请你在广告主付款后，记得转发朋友圈哦！",
                            new FinishDialogCallback(this));
                    activity.prefs.putInt2("reminder_receiveordersuccess", 1);
                } else {
                    activity.finish();
                }
            } else {
                if (obj.getString("msg").contains("等级")) {
                    activity.dialog.showNormalDialog("提示", "由于您的朋友圈等级过低，请先完善信息后再接单。立即完善？",
                            new LevelDialogCallback(this), true);
                } else {
                    ToastUtil.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }
            }
        } catch (JSONException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        }
    }
}
