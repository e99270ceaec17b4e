/*
 * Routes the friend-circle entry. A user whose cached mediacount is non-empty goes to
 * MyFriendDetailsActivity; any other user gets a toast asking them to join first and is sent to
 * MediaStayActivity.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.personalcenter.MyFriendDetailsActivity;
import com.syvonix.onemedia.selfmedia.MediaStayActivity;
import com.syvonix.onemedia.utils.ToastUtil;

class FriendCircleClickListener implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    FriendCircleClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats both null and "" as not joined; only the value's presence is
        // checked, never its content.
        if (!TextUtils.isEmpty(MainApplication.getInstance().getUserInfo().getMediacount())) {
            Intent intent1 = new Intent(fragment.getActivity(), MyFriendDetailsActivity.class);
            fragment.startActivity(intent1);
        } else {
            ToastUtil.showToast(fragment.getActivity(), "您还没有入驻朋友圈,请先入驻");
            Intent intent = new Intent(fragment.getActivity(), MediaStayActivity.class);
            fragment.startActivity(intent);
        }
    }
}
