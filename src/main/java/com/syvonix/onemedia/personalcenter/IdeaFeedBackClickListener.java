/*
 * Submit handler for IdeaFeedBackActivity. It checks that the feedback text and the contact field
 * are both non-blank, then posts them with the session token and passes the reply to
 * IdeaFeedBackCallback.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;

class IdeaFeedBackClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that IdeaFeedBackCallback can reach the activity's dialog and finish it.
     */
    final IdeaFeedBackActivity activity;

    IdeaFeedBackClickListener(IdeaFeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        // Content is checked before contact, so when both are blank only the content message
        // appears.
        if (TextUtils.isEmpty(activity.contentEdit.getText().toString().trim()))
        {
            ToastUtil.showToast(activity, "反馈内容不能为空");
        } else if (TextUtils.isEmpty(activity.contactEdit.getText().toString().trim()))
        {
            ToastUtil.showToast(activity, "手机号/微信号不能为空");
        } else
        {
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", MainApplication.getInstance().getToken());
            params.addBodyParameter("suggest_content", activity.contentEdit.getText().toString().trim());
            params.addBodyParameter("contact_way", activity.contactEdit.getText().toString().trim());
            // IdeaFeedBackCallback dismisses this loading dialog in both its outcomes.
            activity.dialog.showLoading();
            activity.httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    "https://www.app-server.example/suggest/addSuggest",
                    params,
                    new IdeaFeedBackCallback(this)
            );
        }
    }
}
