/*
 * Receives the reply to the feedback sent by IdeaFeedBackClickListener and reaches the activity
 * through that listener. The loading dialog is dismissed in both outcomes. JsonHandler.checkResult
 * decides success, after which a success toast appears and the activity finishes.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class IdeaFeedBackCallback extends RequestCallBack<String>
{
    private final IdeaFeedBackClickListener owner;

    IdeaFeedBackCallback(IdeaFeedBackClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        owner.activity.dialog.dismissLoading();
        ToastUtil.showToast(owner.activity, "提交失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        owner.activity.dialog.dismissLoading();
        try
        {
            JsonHandler.checkResult(arg0.result);
            ToastUtil.showToast(owner.activity, "提交成功");
            owner.activity.finish();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (JsonHandlerException e)
        {
            // A reply that checkResult rejects shows the exception's message, and the activity
            // stays open so the user can submit again.
            ToastUtil.showToast(owner.activity, e.getMessage());
        }
    }
}
