/*
 * Confirm-dialog listener for AdvertiserFragment. Confirming starts PersonalReleaseOneActivity
 * with no extras; cancelling has no effect here.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;

import com.syvonix.onemedia.adver.PersonalReleaseOneActivity;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class PersonalReleaseCallback implements ConfirmCancelListener {

    final AdvertiserFragment fragment;

    PersonalReleaseCallback(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        fragment.startActivity(new Intent(fragment.getActivity(), PersonalReleaseOneActivity.class));
    }
}
