/*
 * Click handler on PayManagerActivity that opens UpdatePayPasswordActivity with an explicit
 * intent, leaving the current screen on the back stack.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class UpdatePayPasswordClickListener implements View.OnClickListener{

	final PayManagerActivity owner;
	
	UpdatePayPasswordClickListener(PayManagerActivity activity){
		this.owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner, UpdatePayPasswordActivity.class);
		owner.startActivity(intent);
	}

}
