/*
 * Banner action that opens SettingActivity through startActivityForResult with request code 15, so
 * the fragment's onActivityResult receives the outcome under that code.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.personalcenter.SettingActivity;

class OpenSettingCallback implements BannerActionListener {

    final PersonalCenterFragment fragment;

    OpenSettingCallback(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), SettingActivity.class);
        fragment.startActivityForResult(intent, 15);
    }
}
