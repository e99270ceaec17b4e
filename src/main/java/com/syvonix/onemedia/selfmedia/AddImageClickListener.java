/*
 * Handles a tap on the quotation page's add icon. While the single quotation row is shown it only
 * warns with a toast; otherwise it opens the add dialog with empty fields, reporting through a
 * MediaPriceAddListener bound to this listener.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 添加报价：只能有一条报价，已显示时只提示
 */
class AddImageClickListener implements View.OnClickListener {

	final PersonMediaStayAddKanliQuotationActivity activity;

	AddImageClickListener(PersonMediaStayAddKanliQuotationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.itemContainer.getVisibility() == View.VISIBLE) {
			ToastUtil.showToast(activity, "只能显示一条");
		} else {
			activity.dialog.showAddKanliDialog("", "", new MediaPriceAddListener(this), true);
		}
	}
}
