/*
 * Applies payment state codes to a PayPasswordDialog on the handler's thread. Code 1 shows the
 * animated success image, code 2 a still success image, code 3 dismisses the dialog, and code 4
 * restores the keypad for another try. Other codes are ignored.
 */
package com.syvonix.onemedia.common.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.pellemex.linzhilin.R;

class PayStateHandler extends Handler {
	final PayPasswordDialog dialog;

	PayStateHandler(PayPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			com.bumptech.glide.Glide.with(dialog.context).load(Integer.valueOf(R.drawable.gif_pay_success))
					.asGif().into(dialog.payStateIcon);
		} else if (msg.what == 2) {
			com.bumptech.glide.Glide.with(dialog.context).load(Integer.valueOf(R.drawable.bg_pay_success))
					.into(dialog.payStateIcon);
		} else if (msg.what == 3) {
			dialog.dismiss();
		} else if (msg.what == 4) {
			dialog.payPwdLayout.setVisibility(View.VISIBLE);
			dialog.payStateLayout.setVisibility(View.GONE);
			dialog.backLayout.setClickable(true);

			// Hides every dot and swaps in an empty buffer, so the dots and digits match again and
			// the next try starts at dot index 0.
			for (ImageView it : dialog.dotViews) {
				it.setVisibility(View.GONE);
			}
			dialog.inputBuffer = new StringBuffer();
		}
	}
}
