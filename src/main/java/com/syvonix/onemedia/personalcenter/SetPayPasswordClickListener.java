package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class SetPayPasswordClickListener implements View.OnClickListener{

	final PayManagerActivity owner;
	
	SetPayPasswordClickListener(PayManagerActivity activity){
		this.owner = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner, SettingPayPasswordActivity.class);
		owner.startActivity(intent);
	}

}
