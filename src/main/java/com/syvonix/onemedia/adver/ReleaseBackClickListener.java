/*
 * Back handler of the first release step. When name, time and budget are all filled, it asks
 * through a dialog whether to give up the release; otherwise it finishes at once.
 */
package com.syvonix.onemedia.adver;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class ReleaseBackClickListener implements OnClickListener {

	final PersonalReleaseOneActivity activity;
	ReleaseBackClickListener(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Each field is trimmed first, so a field holding only spaces counts as empty and skips
		// the prompt.
		if(!TextUtils.isEmpty(activity.nameText.getText().toString().trim()) && !TextUtils.isEmpty(activity.timeText.getText().toString().trim()) && !TextUtils.isEmpty(activity.budgetEdit.getText().toString().trim())){
			activity.dialog.showPromotionDialogHidden("是否放弃发布", "取消", "确定", new DiscardDialogCallback(this));
		}else{
			activity.finish();
		}
	}

}
