/*
 * Confirm switches the host MainActivity to fragment 2; cancel does nothing.
 */
package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;
import com.syvonix.onemedia.main.MainActivity;

class MediaStayConfirmListener implements ConfirmCancelListener {

	final MediaStayClickListener	clickListener;

	MediaStayConfirmListener(MediaStayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The cast requires the fragment to be attached to a MainActivity; otherwise it throws
	 * ClassCastException.
	 */
	@Override
	public void onConfirm() {
		((MainActivity) this.clickListener.fragment.getActivity()).selectFragment(2);
	}

	@Override
	public void onCancel() {

	}

}
