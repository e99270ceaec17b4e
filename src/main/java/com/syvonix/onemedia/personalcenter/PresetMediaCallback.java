/*
 * Loads a page of preset media for MyPresetOrderActivity. It dismisses the loading dialog, parses
 * the "list" array into RecMediaBean rows and passes them to the adapter's appendData, or passes
 * null when the request or parsing fails. After a non-empty page it recomputes the total price
 * from presetOrders and shows it, and on the first non-empty load it shows a reminder that prefs
 * records as shown. In mode 2 any failure decrements pageNumber.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PresetMediaCallback extends RequestCallBack<String> {
    final MyPresetOrderActivity activity;
    private final int loadMode;

    PresetMediaCallback(MyPresetOrderActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.dialog.dismissLoading();
        activity.adapter.appendData(null);
        if(loadMode == 2)
            activity.pageNumber--;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        activity.dialog.dismissLoading();
        LogUtils2.debug(activity.tag, "result-->" + info.result);
        try {
            // The body is parsed into a JSONObject and turned back into a string first, so
            // malformed JSON fails here with a JSONException.
            JSONObject json = new JSONObject(info.result);
            JSONObject dataJson = JsonHandler
                    .parseDataObject(json.toString());
            List<RecMediaBean> recList = JsonHandler
                    .fromJsonList(dataJson.getJSONArray("list").toString(),
                            RecMediaBean[].class);
            activity.adapter.appendData(recList);
            if (recList != null && recList.size() > 0) {
                // prices are delivered in cents; the total is the sum of the rows' own prices
                float cents = 0;
                for (RecMediaBean media : activity.presetOrders)
                    cents += Float.parseFloat(media.getPrice());
                // For example, rows priced "1500" and "250" sum to 1750 cents, shown as 17.5.
                activity.totalPrice = cents / 100;
                activity.totalPriceView
                        .setText(activity.totalPrice + "");
            }
            // reminder_pay at 0 means the reminder has not been shown; it is set to 1 right
            // afterwards, so the reminder appears once for as long as the stored preference is
            // kept.
            if(activity.prefs
                    .getInt("reminder_pay", 0) == 0 && activity.adapter.getDataSize() > 0) {
                // With more than four rows, the list is scrolled near its end before the reminder
                // appears; for example, six rows select position 4.
                if(activity.adapter.getDataSize() > 4) {
                    activity.presetOrderList.setSelection(activity.adapter.getDataSize() - 2);
                }
                activity.dialog
                        .showOperatorReminder("购买后，朋友圈将转发你的消息哦！", null);
                activity.prefs.putInt2("reminder_pay", 1);
            }
        } catch (JSONException e) {
            activity.adapter
                    .appendData(null);
            e.printStackTrace();
            if(loadMode == 2)
                activity.pageNumber--;
        } catch (JsonHandlerException e) {
            activity.adapter
                    .appendData(null);
            e.printStackTrace();
            if(loadMode == 2)
                activity.pageNumber--;
        }
    }
}
