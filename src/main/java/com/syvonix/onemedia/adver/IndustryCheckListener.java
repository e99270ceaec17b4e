/*
 * Keeps the activity's checked count and one industry box's text color in step. Checking adds one
 * and turns the text white. Unchecking subtracts one and restores the label color.
 */
package com.syvonix.onemedia.adver;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pellemex.linzhilin.R;

class IndustryCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CheckBox checkBox;
    final IndustyChoseActivity activity;

    IndustryCheckListener(IndustyChoseActivity industyChoseActivity, CheckBox checkBox) {
        this.activity = industyChoseActivity;
        this.checkBox = checkBox;
    }

    /**
     * 标签被选中时的监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.checkedCount++;
            checkBox.setTextColor(activity.getResources().getColor(R.color.white));//被点击时字体颜色为白色
        } else {
            activity.checkedCount--;
            checkBox.setTextColor(activity.getResources().getColor(R.color.biaoqian));
        }
    }
}
