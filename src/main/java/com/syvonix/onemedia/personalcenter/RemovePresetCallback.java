/*
 * Handles the server's reply to removing one preset order. checkResult must pass before anything
 * changes. Then the row at position is removed from presetOrders, its price in cents is taken off
 * totalPrice, the activity's result is set to RESULT_OK with an update flag, and the list and
 * total view are refreshed. A network failure or a rejected reply shows a toast and leaves the
 * list and total unchanged.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class RemovePresetCallback extends RequestCallBack<String> {
    final MyPresetOrderActivity activity;
    private final int position;

    RemovePresetCallback(MyPresetOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtil.showToast(
                activity.getApplicationContext(),
                "移除预选失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        try {
            JsonHandler.checkResult(info.result);
            ToastUtil.showToast(
                    activity.getApplicationContext(),
                    "移除预选成功");
            // For example, a total of 17.5 and a removed row priced "250" leave 15.0. Removal and
            // subtraction happen in one step so the total stays in line with the list.
            activity.totalPrice -= Float.parseFloat(activity.presetOrders.remove(position).getPrice()) / 100;
            activity.setResult(Activity.RESULT_OK,
                    new Intent().putExtra("update", true));
            activity.adapter.notifyDataSetChanged();
            activity.totalPriceView.setText(activity.totalPrice + "");
        } catch (JSONException ex) {
            ex.printStackTrace();
            ToastUtil.showToast(
                    activity.getApplicationContext(),
                    "json数据处理异常");
        } catch (JsonHandlerException ex) {
            ex.printStackTrace();
            ToastUtil.showToast(
                    activity.getApplicationContext(),
                    ex.getMessage());
        }
    }
}
