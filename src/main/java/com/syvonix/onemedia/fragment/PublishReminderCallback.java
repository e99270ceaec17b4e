package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.adapter.NotificationCallback;

class PublishReminderCallback
        implements NotificationCallback {

    final PersonalCenterFragment fragment;

    PublishReminderCallback(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;

    }

    /**
     * buildRemindPopup must assign popupWindow, since it is used right after; once built, the popup
     * is reused.
     */
    @Override
    public void onReminderNeeded() {
        if (fragment.popupWindow == null)
            fragment.buildRemindPopup();
        fragment.popupWindow.showAsDropDown(fragment.bannerView);
        fragment.prefs.putInt2("reminder_mypublish", 1);
    }
}
