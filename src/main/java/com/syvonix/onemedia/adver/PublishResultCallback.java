/*
 * Selection callback that passes the chosen value, converted with toString, to
 * PublishActivity.switchType; cancelling changes nothing.
 */
package com.syvonix.onemedia.adver;

/**
 * 类型选择回调
 */
class PublishResultCallback implements com.syvonix.onemedia.common.view.SelectionCallback {
	final PublishActivity activity;

	PublishResultCallback(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(Object result) {
		activity.switchType(result.toString());
	}

	@Override
	public void onCancelled(Object result) {
	}
}
