/*
 * Checks the description typed into FriendAddDescActivity. If it is non-blank after trimming, it
 * goes back to the caller under the extra desc with RESULT_OK and the activity closes; a blank
 * entry shows a toast and keeps the screen open.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class FriendAddDescClickListener implements View.OnClickListener
{
    private final FriendAddDescActivity activity;

    FriendAddDescClickListener(FriendAddDescActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        if (TextUtils.isEmpty(activity.descEdit.getText().toString().trim()))
        {
            ToastUtil.showToast(activity, "简介不能为空");
        } else
        {
            Intent intent = new Intent();
            intent.putExtra("desc", activity.descEdit.getText().toString().trim());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
