/*
 * Collects the Integer tags of every checked checkbox in the activity's flowLayout. If their count
 * is allowed, it returns them as the "label" extra with RESULT_OK and finishes. At least one label
 * is needed, and the maximum is three when numExtra is empty and five otherwise.
 */
package com.syvonix.onemedia.adver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class LabelConfirmListener implements BannerActionListener {

	final LabelChoseActivity activity;
	
	LabelConfirmListener(LabelChoseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAction() {
		List<Integer> lables = new ArrayList<Integer>();
		int count = activity.flowLayout.getChildCount();
		for(int i = 0; i<count; i++){
			// Every child of flowLayout must be a CheckBox carrying an Integer tag, or these casts
			// throw.
			CheckBox box = (CheckBox)activity.flowLayout.getChildAt(i);
			if(box.isChecked()){
				int data = (Integer) box.getTag();
				lables.add(data);
			}
		}
		if(lables.size() == 0){
			ToastUtil.showToast(activity, "请选择至少一个标签");
		}else {
			if(TextUtils.isEmpty(activity.numExtra)){
				// With four boxes checked and no numExtra, a toast is shown and the screen stays
				// open; the same four pass when numExtra is set.
				if(lables.size() > 3){
					ToastUtil.showToast(activity, "最多只能选择三个标签");
				}else{
					Intent datas = new Intent().putIntegerArrayListExtra("label", (ArrayList<Integer>) lables);
					activity.setResult(Activity.RESULT_OK, datas);
					activity.finish();
				}
			}else{
				if(lables.size() > 5){
					ToastUtil.showToast(activity, "最多只能选择五个标签");
				}else{
					Intent datas = new Intent().putIntegerArrayListExtra("label", (ArrayList<Integer>) lables);
					activity.setResult(Activity.RESULT_OK, datas);
					activity.finish();
				}
			}
			
		}
	
		
	}

}
