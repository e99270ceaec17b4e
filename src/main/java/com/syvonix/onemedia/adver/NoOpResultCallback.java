/*
 * Selection callback that ignores both outcomes; ReleaseClickListener passes it so the
 * personal-data dialog is shown with no follow-up action.
 */
package com.syvonix.onemedia.adver;

/**
 * 空结果回调
 */
class NoOpResultCallback implements com.syvonix.onemedia.common.view.SelectionCallback {
	final ReleaseClickListener clickListener;

	NoOpResultCallback(ReleaseClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSelected(Object result) {
	}

	@Override
	public void onCancelled(Object result) {
	}
}
