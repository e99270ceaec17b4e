/*
 * Handles one location fix for the home screen. It detaches itself and stops the client, shows the
 * city in addressText and, for a logged-in user, uploads the coordinates.
 */
package com.syvonix.onemedia.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;

public class BannerLocationListener implements BDLocationListener {
	final HomeFragment fragment;
	
	public BannerLocationListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Unregistering and stopping first makes this listener one-shot, so later fixes don't
		// repeat the toast or upload.
		fragment.locationClient.unRegisterLocationListener(fragment.locationListener);
		fragment.locationClient.stop();
		// With no city, the label falls back to fixed text and nothing is uploaded.
		if (location.getCity() == null) {
			fragment.addressText.setText("全国");
		} else {
			ToastUtil.showLongToast(fragment.getActivity(),
					"当前城市为" + location.getCity());
			fragment.addressText.setText(location.getCity());
			if (MainApplication.getInstance().getToken() != null) {
				fragment.uploadLocation( 
						location.getLatitude(), location.getLongitude());
			}
		}
	}

}
