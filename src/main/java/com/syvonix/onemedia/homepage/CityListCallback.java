/*
 * Handles the city list response for ChoseCityAcitivity. On success the data part is parsed into
 * CityBean objects, stored in the activity's cityList, and storeAndReloadCities is called. A
 * failed request or a parse error closes the loading dialog and shows a long toast.
 */
package com.syvonix.onemedia.homepage;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class CityListCallback extends RequestCallBack<String> {
    final ChoseCityAcitivity activity;

    CityListCallback(ChoseCityAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
        ToastUtil.showLongToast(activity.getApplicationContext(), "获取城市列表失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            // The JsonHandler parse steps can throw JsonHandlerException, and its own message is
            // shown in the toast instead of a fixed text.
            String data = JsonHandler.parseDataString(responseInfo.result);
            activity.cityList = JsonHandler.fromJsonList(data, CityBean[].class);
            // Called only after cityList holds the newly parsed list.
            activity.storeAndReloadCities();
        } catch (JSONException e) {
            ToastUtil.showLongToast(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showLongToast(activity.getApplicationContext(), e.getMessage());
        }
    }
}
