/*
 * Click handler that empties the given EditText. The CommonDialogs reference is stored but not
 * read here.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.EditText;

class ClearInputClickListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final EditText inputField;

    ClearInputClickListener(CommonDialogs dialogHolder, EditText inputField) {
        this.dialogHolder = dialogHolder;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        inputField.setText("");
    }
}
