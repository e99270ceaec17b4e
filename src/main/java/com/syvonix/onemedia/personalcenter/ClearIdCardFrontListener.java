package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.pellemex.linzhilin.R;

class ClearIdCardFrontListener implements View.OnClickListener {
	private final AddIdCardActivity activity;

	ClearIdCardFrontListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imagePath = "";
		// Until a new image uploads, returnImageUrls receives an empty front path.
		activity.frontImagePath = "";
		activity.frontImage.setImageResource(R.drawable.shengfenzheng);
	}
}
