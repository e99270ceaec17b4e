/*
 * Callback that AddUrlClickListener passes to the personal-data dialog. On selection it inserts
 * the chosen value, taken through toString, as a link into the rich-text buffer at the content
 * field's cursor, reaching the fragment through the click listener's field. Cancelling does
 * nothing.
 */
package com.syvonix.onemedia.adver.fragment;

import com.syvonix.onemedia.common.view.SelectionCallback;

class UrlSelectCallback implements SelectionCallback {
    final AddUrlClickListener clickListener;

    UrlSelectCallback(AddUrlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(Object message) {
        //添加链接
        clickListener.fragment.richEditor.insertUrl(message.toString(), clickListener.fragment.contentEdit.getSelectionStart());

    }

    @Override
    public void onCancelled(Object message) {
    }
}
