/*
 * Handles a tap on a company row's delete icon. It opens a confirm dialog with the adapter's
 * context and passes on the bean and position captured at bind time, so nothing is deleted until
 * the user confirms.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.syvonix.onemedia.common.view.CommonDialogs;

class DeleteClickListener implements View.OnClickListener {
    final CompanyInfoAdapter adapter;
    private final CompanyInfomationBean bean;
    private final int position;

    DeleteClickListener(CompanyInfoAdapter adapter, CompanyInfomationBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommonDialogs commonDialogs = new CommonDialogs(adapter.context);
        commonDialogs.showPromotionDialogHidden("您确定要删除该条公司信息?", "取消", "确定", new DeleteConfirmListener(this, bean, position));
    }
}
