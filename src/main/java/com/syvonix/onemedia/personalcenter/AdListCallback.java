/*
 * Handles the reply to a request for one page of received ad orders on behalf of
 * MyReceivedFragment. On success it parses the "list" array into fragment.cachedList, sets
 * fragment.hasMore from the page length, appends the page to fragment.receivedList and sends
 * message 290 to fragment.handler. On a transport failure or either parse error it toasts the
 * error text and sends 288 instead. The loading dialog is dismissed first in both onFailure and
 * onSuccess.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyRecAdBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdListCallback extends RequestCallBack<String> {

    final MyReceivedFragment fragment;
    /**
     * The page size the request asked for; a shorter reply means the last page was reached.
     */
    private final int pageSize;

    AdListCallback(MyReceivedFragment fragment, int pageSize) {
        this.fragment=fragment;
        this.pageSize=pageSize;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        fragment.dialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), arg0.getMessage());
        fragment.handler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.dialog.dismissLoading();
        Log.i("position", arg0.result);
        JSONObject mediaObject;
        try {
            mediaObject = JsonHandler.parseDataObject(arg0.result);
            JSONArray mediaArray = null;
            mediaArray = mediaObject.getJSONArray("list");

            fragment.cachedList = JsonHandler.fromJsonList(mediaArray.toString(),
                    MyRecAdBean[].class);
            // E.g. with pageSize 10, a reply of 7 items sets hasMore false, while exactly 10 keeps
            // it true even if the next page turns out empty.
            if (fragment.cachedList.size() < pageSize) {
                fragment.hasMore = false;
            } else {
                fragment.hasMore = true;
            }
            // receivedList is appended to here, not replaced, so a reload from page one needs the
            // list cleared before the request.
            fragment.receivedList.addAll(fragment.cachedList);

            fragment.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), e.getMessage());
            fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(fragment.getActivity(), e.getMessage());
            fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
        }
    }

}
