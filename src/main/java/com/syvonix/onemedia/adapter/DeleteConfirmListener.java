/*
 * Answers the delete confirmation dialog. On confirm it calls the adapter's OnDeleteListener with
 * the company id and position. On cancel it does nothing.
 */
package com.syvonix.onemedia.adapter;

import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class DeleteConfirmListener implements ConfirmCancelListener {
    final DeleteClickListener parent;
    private final CompanyInfomationBean bean;
    private final int position;

    DeleteConfirmListener(DeleteClickListener parent, CompanyInfomationBean bean, int position) {
        this.parent = parent;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The listener is looked up through the adapter at confirm time, so it must be set by
        // then.
        parent.adapter.deleteListener.onDelete(bean.getCompany_id(), position);
    }

    @Override
    public void onCancel() {

    }
}
