/*
 * Handles each page response for AppealMainFragment, updating its fields directly. On success the
 * "list" array of the data object becomes MyShenSuBean items in pageData, hasMore is set from
 * whether the page came back full, the items are appended to dataList, and 290 is posted so
 * AppealMainHandler notifies the adapter. A network failure only posts 288 and rolls page back,
 * while the two parse failures also show the exception message as a toast.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class AppealMainCallBack extends RequestCallBack<String> {
    final AppealMainFragment fragment;
    private final int pageSize;

    AppealMainCallBack(AppealMainFragment appealMainFragment, int i) {
        fragment = appealMainFragment;
        pageSize =i;
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        fragment.dialog.dismissLoading();
        fragment.handler.sendEmptyMessage(288);
        // requestMedia has already advanced page before sending; stepping back here makes the next
        // pull-up repeat the page that failed, and page never drops below 1.
        if (fragment.page > 1)
            fragment.page--;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dialog.dismissLoading();
        Log.i("position",">>>>>>>>>>"+responseInfo.result);
        try {
            JSONArray jsonArray = JsonHandler.parseDataObject(responseInfo.result).getJSONArray("list");
            fragment.pageData = JsonHandler.fromJsonList(jsonArray.toString(), MyShenSuBean[].class);
            // With pageSize 30, a page of 30 items keeps hasMore true and a page of 29 or fewer
            // ends paging until the next pull-down.
            if (fragment.pageData.size() < pageSize) {
                fragment.hasMore = false;
            } else {
            	fragment.hasMore = true;
            }
            fragment.dataList.addAll(fragment.pageData );
            fragment.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(288);
            if (fragment.page > 1)
                fragment.page--;
            ToastUtil.showToast(fragment.getActivity(), e.getMessage());
            
        } catch (JsonHandlerException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(288);
            if (fragment.page > 1)
                fragment.page--;
            ToastUtil.showToast(fragment.getActivity(),e.getMessage());
        }
    }
}
