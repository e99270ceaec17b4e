/*
 * Opens the price-edit dialog with the price currently shown already filled in. It passes a
 * MediaPriceUpdateListener, so a confirmed value is sent as an update to this page's price entry.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

class QuotationClickListener implements View.OnClickListener
{

    final PersonMediaStayAddKanliQuotationActivity       page;

    @Override
    public void onClick(View v)
    {
        page.dialog.showAddKanliDialog("", page.priceText.getText().toString(), new MediaPriceUpdateListener(
                QuotationClickListener.this), false);
    }

    QuotationClickListener(PersonMediaStayAddKanliQuotationActivity page)
    {
        super();
        this.page = page;
    }

}
