/*
 * Checks the start and end times picked in a time dialog owned by CommonDialogs. When they form a
 * proper range, it passes them on as one string and closes that dialog. Each failed check shows a
 * toast and returns, so the dialog stays open and the user can correct the choice.
 */
package com.syvonix.onemedia.common.view;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.ToastUtil;

class ConfirmTimeRangeListener implements View.OnClickListener
{
    private final ObjectCallback callback;
    final CommonDialogs owner;
    private final TextView startTimeView;
    private final TextView endTimeView;

    ConfirmTimeRangeListener(CommonDialogs owner, TextView startTimeView, TextView endTimeView, ObjectCallback callback)
    {
        this.owner = owner;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.callback = callback;
    }

    @Override
    public void onClick(View view)
    {
        String startTime = this.startTimeView.getText().toString().trim();
        String endTime = this.endTimeView.getText().toString().trim();
        // Text that still contains 时 counts as not yet chosen. The start is checked before the
        // end, so only one toast shows at a time.
        if (startTime.contains("时"))
        {
            ToastUtil.showLongToast(this.owner.context, "请选择开始时间");
        }
        else if (endTime.contains("时"))
        {
            ToastUtil.showLongToast(this.owner.context, "请选择结束时间");
        }
        else
        {
            Log.i("position", "kaishi" + DateUtils.parseDate(startTime)+"....."+DateUtils.parseDate(endTime));
            // Both texts are parsed with DateUtils.parseDate and compared as numbers. A start
            // later than the end gives a positive difference and is rejected, and an equal pair is
            // rejected next, so only a strictly earlier start passes.
            if (DateUtils.parseDate(startTime) - DateUtils.parseDate(endTime) > 0L)
            {
                ToastUtil.showLongToast(this.owner.context, "开始时间不能大于结束时间");
            }
            else if (DateUtils.parseDate(startTime) == DateUtils.parseDate(endTime))
            {
                ToastUtil.showLongToast(this.owner.context, "开始时间与结束时间不能相同");
            }
            else
            {
                // The result joins the two trimmed texts with a tilde, so start A and end B give
                // "A~B". The dialog is dismissed only after the callback has run.
                this.callback.onResult(startTime + "~" + endTime);
                owner.timeDialog.dismiss();
            }
        }
    }
}
