/*
 * Handles a tap in the share grid by position. Positions 0 to 2 call ShareHelper's QQ, Qzone and
 * Weibo methods. Position 3 puts a fixed link on the clipboard and shows a toast. Positions 4 and
 * 5 call shareWebpageToWeChat with a first argument of 0 or 1. The dialog is dismissed after every
 * tap.
 */
package com.syvonix.onemedia.common.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syvonix.onemedia.utils.ShareHelper;
import com.pellemex.linzhilin.R;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog dialog;

	ShareItemClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Builds a new helper from the dialog's context on each tap and stores it on the dialog.
		dialog.shareHelper = new ShareHelper(dialog.context);
		switch (position) {
		case 0:
			dialog.shareHelper.shareToQQ();
			break;
		case 1:
			dialog.shareHelper.shareToQzone();
			break;
		case 2:
			dialog.shareHelper.shareToWeibo();
			break;
		case 3:
			// Gets the clipboard through the dialog's context, which overwrites the text already
			// on it.
			ClipboardManager cmb = (ClipboardManager) dialog.context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText("http://www.appserver.example/");
			Toast.makeText(dialog.context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			dialog.shareHelper.shareWebpageToWeChat(0,
					"http://www.appserver.example/",
					"邻至邻，朋友圈交易平台！",
					"邻至邻，你发广告圈，我发朋友圈；发发朋友圈，赚赚小零钱！",
					R.drawable.logo);
			break;
		case 5:
			dialog.shareHelper.shareWebpageToWeChat(1,
					"http://www.appserver.example/",
					"邻至邻，朋友圈交易平台！",
					"邻至邻，你发广告圈，我发朋友圈；发发朋友圈，赚赚小零钱！",
					R.drawable.logo);
			break;
		}
		// Runs for every position, including ones that match no case.
		dialog.dismiss();
	}
}
