/*
 * Takes the result of an ad-list request for AdvertiserFragment and writes it into the fragment's
 * shared state: advList, pageItems, hasMore and pageNumber. loadType 1 replaces the list, and
 * loadType 2 appends a further page and moves pageNumber back by one when the load fails. Every
 * outcome dismisses the loading dialog and posts a message to refreshHandler: 290 after a parsed
 * page and 288 after a failure.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class AdverLoadCallback extends RequestCallBack<String> {

    final AdvertiserFragment fragment;
    /**
     * 1 clears advList before adding the response. 2 marks a next-page load, and a failure of that
     * load rolls pageNumber back. Any other value only appends.
     */
    private final int loadType;

    AdverLoadCallback(AdvertiserFragment fragment, int i) {
        super();
        this.fragment = fragment;
        loadType = i;
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        fragment.dialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), "检查网络！");
        fragment.refreshHandler.sendEmptyMessage(288);
        if (loadType == 2)
            fragment.pageNumber = fragment.pageNumber - 1;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.dialog.dismissLoading();
        // The list is cleared before parsing, so a failed refresh leaves it empty, and the catch
        // blocks notify the adapter so the screen shows that.
        if (loadType == 1)
            fragment.advList.clear();
        Log.i("position", arg0.result);
        try {
            // The response's data object must hold a JSON array named list; a missing key throws
            // JSONException and goes to the failure branch below.
            JSONArray dataArray = JsonHandler.parseDataObject(arg0.result).getJSONArray("list");
            fragment.pageItems = JsonHandler.fromJsonList(dataArray.toString(), AdverBean[].class);
            // Fewer than pageSize items ends paging; with pageSize 20, a full page of 20 keeps
            // hasMore true even when no page follows.
            if (fragment.pageItems.size() < fragment.pageSize)
                fragment.hasMore = false;
            else
                fragment.hasMore = true;
            // pageItems holds only the latest page; advList accumulates all loaded pages.
            fragment.advList.addAll(fragment.pageItems);
            LogUtils2.debug((new StringBuilder("2毛星--》")).append(fragment.advList.size()).toString());
            fragment.refreshHandler.sendEmptyMessage(290);
            fragment.adverAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            fragment.adverAdapter.notifyDataSetChanged();
            fragment.refreshHandler.sendEmptyMessage(288);
            e.printStackTrace();
            if (loadType == 2)
                fragment.pageNumber = fragment.pageNumber - 1;
        } catch (JsonHandlerException e) {
            fragment.adverAdapter.notifyDataSetChanged();
            fragment.refreshHandler.sendEmptyMessage(288);
            e.printStackTrace();
            if (loadType == 2)
                fragment.pageNumber = fragment.pageNumber - 1;
        }
    }
}
