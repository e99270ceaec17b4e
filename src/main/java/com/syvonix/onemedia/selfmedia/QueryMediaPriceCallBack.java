/*
 * Fills the page's price item from a query reply, using the first entry of the top-level "data"
 * array. It shows that entry's title and its price converted from cents, stores priceId from it
 * for later update and delete requests, and makes the item container visible. Parse errors leave
 * the container's visibility unchanged.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QueryMediaPriceCallBack extends RequestCallBack<String>
{

    final PersonMediaStayAddKanliQuotationActivity page;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        page.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        page.dialog.dismissLoading();
        LogUtils2.debug("添加成功以后直接查找" + responseInfo.result);
        JSONObject obj;

        try
        {
            obj = new JSONObject(responseInfo.result);
            JSONArray array = obj.getJSONArray("data");
            // Only index 0 is read. An empty array throws JSONException here, before any view
            // changes.
            page.titleText.setText(array.getJSONObject(0).getString("title"));
            // price arrives in cents
            double priceDouble = Double.parseDouble(array.getJSONObject(0).getString("price"));
            // For example, a stored "1250" is shown as "12.5".
            page.priceText.setText(priceDouble / 100 + "");
            page.priceId = array.getJSONObject(0).getString("");
            page.itemContainer.setVisibility(View.VISIBLE);
        }
        catch (JSONException e)
        {
            page.dialog.dismissLoading();
            e.printStackTrace();
        }

    }

    QueryMediaPriceCallBack(PersonMediaStayAddKanliQuotationActivity page)
    {
        super();
        this.page = page;
    }

}
