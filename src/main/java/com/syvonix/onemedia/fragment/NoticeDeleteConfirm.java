package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

/**
 * Keeps the list position captured at long-press; onConfirm reads notices at that position less
 * the list's loading row, so the list must not be reloaded in between.
 */
class NoticeDeleteConfirm implements ConfirmCancelListener {

    final NoticeLongClickListener parent;
    private final int position;

    NoticeDeleteConfirm(NoticeLongClickListener parent, int pos) {
        super();
        this.parent = parent;
        position = pos;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        parent.fragment.deleteNotice(parent.fragment.notices.get(position - 1).getId());
        parent.fragment.notices.remove(position - 1);
        parent.fragment.handler.sendEmptyMessage(290);
        parent.fragment.noticeAdapter.notifyDataSetChanged();
    }
}
