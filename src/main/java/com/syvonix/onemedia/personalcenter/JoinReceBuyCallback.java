/*
 * Handles the reply to a pre-selection request for the media row at position. When
 * JsonHandler.checkResult accepts the reply, that row's order_status becomes 1 and the list
 * redraws. The first success also shows a reminder popup under the title banner, and the
 * reminder_buy preference flag is then set to 1 so the popup is skipped afterwards.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class JoinReceBuyCallback extends RequestCallBack<String>
{
    private final JoinReceActivity activity;
    /**
     * Index into activity.mediaList taken when the request was sent. It must still point to the
     * same row when the reply arrives.
     */
    private final int              position;

    JoinReceBuyCallback(JoinReceActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        activity.dialog.dismissLoading();
        try
        {
            JsonHandler.checkResult(arg0.result);

            activity.mediaList.get(position).setOrder_status(1);
            activity.adapter.notifyDataSetChanged();

            if (activity.prefs.getInt("reminder_buy", 0) == 0)
            {
                // The popup is built only when first needed, through initReminderPopup.
                if (activity.popupWindow == null)
                {
                    activity.initReminderPopup();
                }
                activity.popupWindow.showAsDropDown(activity.titleBanner);
                activity.prefs.putInt2("reminder_buy", 1);
            }
            ToastUtil.showToast(activity.getApplicationContext(), "预选成功");
        } catch (JSONException e)
        {
            ToastUtil.showLongToast(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (JsonHandlerException e)
        {
            // A reply that checkResult rejects shows the server's message as a long toast, and the
            // row keeps its previous status.
            ToastUtil.showLongToast(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
