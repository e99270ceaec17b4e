/*
 * Handles the save option: cancels the dialog, shows the saved toast at once and starts
 * SaveImageRunnable on a new thread, whichever row was tapped.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.syvonix.onemedia.utils.ToastUtil;

class SaveItemClickListener implements AdapterView.OnItemClickListener {

	final ImageSaveDialog dialog;
	
	SaveItemClickListener(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		
		dialog.cancel();
		ToastUtil.showToast(dialog.context, "图片保存成功");
		new Thread(dialog.saveRunnable).start();
	}

	
	
}
