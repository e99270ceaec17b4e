/*
 * Checks the introduction before saving. Only text that is not empty after trimming reaches
 * page.saveBrief with the page's media id. Blank or whitespace-only input shows a toast asking for
 * an introduction instead.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class SaveIntroClickListener implements View.OnClickListener
{
    final PersonMediaStayAddKanliQuotationActivity    page;

    @Override
    public void onClick(View v)
    {
        if (page.descEdit.getText().toString().trim() != null
                && !page.descEdit.getText().toString().trim().equals(""))
        {
            page.saveBrief(page.mediaId);

        }
        else
        {
            ToastUtil.showToast(page, "请输入您的个人介绍");
        }

    }

    SaveIntroClickListener(PersonMediaStayAddKanliQuotationActivity page)
    {
        super();
        this.page = page;
    }

}
