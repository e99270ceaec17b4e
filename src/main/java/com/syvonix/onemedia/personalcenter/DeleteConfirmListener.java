/*
 * Confirm-dialog handler for deleting one published item; choosing cancel does nothing.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class DeleteConfirmListener implements ConfirmCancelListener {
	final ItemLongClickListener listener;
	private final int position;

	DeleteConfirmListener(ItemLongClickListener itemLongClickListener,
			int position) {
		this.listener = itemLongClickListener;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// The id must be read before the remove below. The list index is position - 1, so a long
		// press at position 3 deletes index 2. The row disappears and message 290 redraws at once,
		// without waiting for the server reply.
		listener.fragment.deleteSpread(listener.fragment.publishList
				.get(position - 1).getId());
		listener.fragment.publishList.remove(position - 1);
		listener.fragment.handler.sendEmptyMessage(290);
	}

	@Override
	public void onCancel() {

	}
}
