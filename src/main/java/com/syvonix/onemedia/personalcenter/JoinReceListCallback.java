/*
 * Handles one page of the media list for JoinReceActivity, either a refresh (loadType 1) or a next
 * page (loadType 2). A refresh clears mediaList before the new page is appended, and the count
 * text is set from totalRow. On the first successful load, a one-time hint appears if spreadStatus
 * is 1 and the list has data. On any failure, a next-page load rolls activity.pageNumber back by
 * one.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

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

class JoinReceListCallback extends RequestCallBack<String>
{
    private final JoinReceActivity activity;
    private final int              loadType;

    /**
     * constructor
     *
     * @param loadType 1下拉刷新  2更多
     */
    JoinReceListCallback(JoinReceActivity activity, int loadType)
    {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        activity.dialog.dismissLoading();
        // On a failed request the adapter gets null instead of a list.
        activity.adapter.appendData(null);
        if (loadType == 2)
        {
            activity.pageNumber--;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        activity.dialog.dismissLoading();
        // Rows are cleared only once a response has arrived, so a network failure keeps the old
        // rows. A JSON error after this point leaves mediaList empty, and the catch then redraws
        // the adapter.
        if(loadType == 1)
        {
            activity.mediaList.clear();
        }

        Log.i("position", arg0.result);

        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(arg0.result);

            JSONObject data = jsonObject.getJSONObject("data");
            activity.countText.setText(data.getString("totalRow"));

            List<RecMediaBean> dataList = JsonHandler.fromJsonList(
                    JsonHandler.parseDataObject(jsonObject.toString())
                            .getJSONArray("list").toString(),
                    RecMediaBean[].class
            );

            LogUtils2.debug(activity.logTag, "addData-->" + dataList.size());
            activity.adapter.appendData(dataList);

            // The reminder_addpre flag is set on the first successful page even when the hint was
            // not shown, for example with an empty list or with spreadStatus other than 1.
            if (activity.prefs.getInt("reminder_addpre", 0) == 0)
            {
                if (activity.spreadStatus == 1
                    && activity.adapter.getDataSize() > 0)
                {
                    // setSelection(1) scrolls to the second list row before the hint appears.
                    activity.listView.setSelection(1);
                    activity.dialog.showOperatorReminder("若你觉得棒棒哒，可以将他们加入预选哦！", null);
                }
                activity.prefs.putInt2("reminder_addpre", 1);
            }
        } catch (JSONException e)
        {
            activity.adapter.notifyDataSetChanged();
            e.printStackTrace();
            // Only a next-page load rolls the page number back; a refresh leaves it as it is.
            if (loadType == 2)
            {
                activity.pageNumber--;
            }
        } catch (JsonHandlerException e)
        {
            activity.adapter.notifyDataSetChanged();
            e.printStackTrace();
            if (loadType == 2)
            {
                activity.pageNumber--;
            }
        }
    }
}
