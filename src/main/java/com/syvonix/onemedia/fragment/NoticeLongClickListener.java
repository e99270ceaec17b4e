/*
 * On long press, logs the pressed notice's id and opens a confirm dialog whose confirm action,
 * NoticeDeleteConfirm, deletes that notice. notices is indexed at position minus one, and
 * returning false leaves the event unconsumed.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class NoticeLongClickListener implements AdapterView.OnItemLongClickListener {

    final PersonalCenterFragment fragment;

    NoticeLongClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long arg3) {
        Log.i("position", fragment.notices.get(position - 1).getId());
        fragment.dialog.showPromotionDialogHidden("\u662F\u5426\u5220\u9664", "\u53D6\u6D88", "\u786E\u5B9A", new NoticeDeleteConfirm(this, position));
        return false;
    }
}
