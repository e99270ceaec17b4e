/*
 * Click listener that opens the personal-data dialog on PersonalReleaseThreeActivity and passes a
 * NoOpResultCallback, so neither choice triggers further work.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

/**
 * 点击后弹出对话框
 */
class ReleaseClickListener implements View.OnClickListener {
	final PersonalReleaseThreeActivity activity;

	ReleaseClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.dialog.showPersonalDataDialog(new NoOpResultCallback(this));
	}
}
