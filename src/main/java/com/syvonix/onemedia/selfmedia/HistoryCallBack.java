/*
 * Receives one page of history records and parses the "list" array of the object that
 * JsonHandler.parseDataObject returns into HistBean items. It appends them to the activity's
 * historyItems and signals HistoryHandler with 290. A network failure or any parse error sends 288
 * instead, so that a pending pull-to-refresh ends. The loading dialog is closed before parsing in
 * every case.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.HistBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryCallBack extends RequestCallBack<String>
{

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "");
        activity.handler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result)
    {
        LogUtils2.debug("his--->" + result.result);
        activity.dialog.dismissLoading();
        try
        {
            JSONObject resultObject = JsonHandler.parseDataObject(result.result);
            JSONArray historyArray = resultObject.getJSONArray("list");
            // loadedItems holds only this page's items, while historyItems builds up across pages.
            // Appending instead of replacing is what lets the adapter keep showing earlier pages.
            activity.loadedItems = JsonHandler.fromJsonList(historyArray.toString(), HistBean[].class);
            activity.historyItems.addAll(activity.loadedItems);
            activity.handler.sendEmptyMessage(290);
        }
        catch (JSONException e)
        {
            activity.handler.sendEmptyMessage(288);
            e.printStackTrace();
        }
        catch (JsonHandlerException e)
        {
            activity.handler.sendEmptyMessage(288);
            e.printStackTrace();
        }
    }

    final HositroyActivity       activity;

    HistoryCallBack(HositroyActivity activity)
    {
        super();
        this.activity = activity;
    }

}
