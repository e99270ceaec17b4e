/*
 * Click handler for the add-link view; it opens the loading dialog's personal-data chooser with a
 * callback that inserts the chosen value as a link at the content cursor.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.View;

class AddUrlClickListener implements View.OnClickListener {
    final TextAndImgGeneralizeFragment fragment;

    AddUrlClickListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.showPersonalDataDialog(new UrlSelectCallback(this));
    }
}
