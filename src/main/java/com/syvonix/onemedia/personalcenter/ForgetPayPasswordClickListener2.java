/*
 * Click handler on PayManagerActivity that opens ForgetPayPasswordActivity with an explicit
 * intent, leaving the current screen on the back stack.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class ForgetPayPasswordClickListener2 implements View.OnClickListener{

	final PayManagerActivity owner;
	
	ForgetPayPasswordClickListener2(PayManagerActivity activity){
		this.owner = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner, ForgetPayPasswordActivity.class);
		owner.startActivity(intent);
	}
}
