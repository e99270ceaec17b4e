/*
 * Turns a click on the delete control into a confirmation dialog. The removal request only happens
 * if the user confirms, through DeletePriceDialogListener, which is given this listener so it can
 * reach the page.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

class DeletePriceClickListener implements View.OnClickListener
{

    final PersonMediaStayAddKanliQuotationActivity       page;

    @Override
    public void onClick(View v)
    {
        page.dialog.showPromotionDialogHidden("你确定要删除吗？", "", "", new DeletePriceDialogListener(
                DeletePriceClickListener.this));
    }

    DeletePriceClickListener(PersonMediaStayAddKanliQuotationActivity page)
    {
        super();
        this.page = page;
    }

}
