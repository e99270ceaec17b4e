package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class UpdatePayPasswordClickListener implements View.OnClickListener{

	final PayManagerActivity owner;
	
	UpdatePayPasswordClickListener(PayManagerActivity forgetPwdPayActivity){
		this.owner = forgetPwdPayActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner, UpdatePayPasswordActivity.class);
		owner.startActivity(intent);
	}

}
