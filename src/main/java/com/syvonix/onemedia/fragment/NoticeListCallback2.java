/*
 * Fills PersonalCenterFragment's notices from a paged request. requestType 2 appends a next page
 * and any other value replaces the list. On failure, type 0 dismisses the loading dialog while the
 * other types message the handler. A parsed page sends 290; parse errors notify noticeAdapter,
 * send 288 and, for type 2, step pageNumber back by one.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.NoticationBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import java.util.List;

import org.json.JSONException;

class NoticeListCallback2 extends RequestCallBack<String> {

    final PersonalCenterFragment fragment;
    /**
     * Compared only with 0 and 2: 2 appends and rolls pageNumber back on failure, 0 reports a
     * network failure by closing the dialog, and other values report it through message 288.
     */
    private final int requestType;

    NoticeListCallback2(PersonalCenterFragment fragment, int i) {
        super();
        this.fragment = fragment;
        requestType = i;

    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        if (requestType == 0) {
            fragment.dialog.dismissLoading();
        } else {
            fragment.handler.sendEmptyMessage(288);
        }
        if (requestType == 2)
            fragment.pageNumber = fragment.pageNumber - 1;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.i("position", arg0.result);
        fragment.dialog.dismissLoading();
        // The list is cleared before parsing, so a failed non-append load leaves it empty, and the
        // catch blocks push that to the adapter.
        if (requestType != 2)
            fragment.notices.clear();
        try {
            List pageNotices = JsonHandler.fromJsonList(JsonHandler.parseDataObject(arg0.result).getJSONArray("list").toString(), NoticationBean[].class);
            // A page shorter than pageSize ends paging: pageSize 20 with 7 items sets hasMore
            // false; exactly 20 still sets true.
            if (pageNotices.size() < fragment.pageSize)
                fragment.hasMore = false;
            else
                fragment.hasMore = true;
            fragment.notices.addAll(pageNotices);
            // Unlike the error paths, success does not call notifyDataSetChanged here; only
            // message 290 is sent.
            fragment.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
            fragment.noticeAdapter.notifyDataSetChanged();
            fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
            if (requestType == 2)
                fragment.pageNumber = fragment.pageNumber - 1;
        } catch (JsonHandlerException e) {
            fragment.noticeAdapter.notifyDataSetChanged();
            fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
            if (requestType == 2)
                fragment.pageNumber = fragment.pageNumber - 1;
        }
    }
}
