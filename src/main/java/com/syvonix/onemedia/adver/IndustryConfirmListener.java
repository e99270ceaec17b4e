/*
 * On the banner action, collects the tag code of every checked industry box. A valid selection is
 * returned as an integer list result and the activity finishes. singleChoice or limitOne each
 * require exactly one box; otherwise one to three are allowed. A count outside the range only
 * shows a toast and keeps the screen open.
 */
package com.syvonix.onemedia.adver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class IndustryConfirmListener implements BannerActionListener {
    final IndustyChoseActivity activity;

    IndustryConfirmListener(IndustyChoseActivity industyChoseActivity) {
        this.activity = industyChoseActivity;
    }

    @Override
    public void onAction() {
        List<Integer> list = new ArrayList<Integer>();
        View view;
        // 循环获取选中的行业码
        for (int i = 0; i < activity.industryLayout.getChildCount(); i++) {
            view = activity.industryLayout.getChildAt(i);
            // Every child of the industry layout is cast to CheckBox and its tag to Integer, so
            // the layout must hold only boxes tagged with their code.
            if (((CheckBox) view).isChecked()) {
                list.add(((Integer) view.getTag()).intValue());
            }
        }

        // singleChoice is tested first and returns, so limitOne is only read when singleChoice is
        // false.
        if (activity.singleChoice) {
            if (list.size() > 1) {
                ToastUtil.showToast(activity, "最多只能选择一个行业");
                return;
            } else if (list.size() == 0) {
                ToastUtil.showToast(activity, "请选择至少一个行业");
                return;
            } else {
                Intent intent = new Intent().putIntegerArrayListExtra("TAG",
                        (ArrayList<Integer>) list);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
        if(activity.limitOne){
        	if(list.size() > 1){
        		ToastUtil.showToast(activity, "最多只能选择一个行业");
        	}else if(list.size() == 0){
        		ToastUtil.showToast(activity, "请选择至少一个行业");
        	}else{
        		Intent intent = new Intent().putIntegerArrayListExtra("TAG",
        				(ArrayList<Integer>) list);
        		activity.setResult(Activity.RESULT_OK, intent);
        		activity.finish();
        	}
        }else{
        	// For example, two checked boxes pass here but would be rejected by either
        	// single-choice branch.
        	if (list.size() == 0) {
        		ToastUtil.showToast(activity, "请选择至少一个行业");
        	} else if (list.size() > 3) {
        		ToastUtil.showToast(activity, "最多只能选择三个行业");
        	} else {
        		Intent intent = new Intent().putIntegerArrayListExtra("TAG",
        				(ArrayList<Integer>) list);
        		activity.setResult(Activity.RESULT_OK, intent);
        		activity.finish();
        	}
        }
    }
}
