/*
 * Opens MyPublishAdActivity from PersonalCenterFragment on click, with a plain startActivity
 * carrying no extras and expecting no result back.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyPublishAdActivity;

class PublishAdClickListener
        implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    PublishAdClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.getActivity(), MyPublishAdActivity.class);
        fragment.startActivity(intent);
    }
}
