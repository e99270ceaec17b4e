/*
 * RichTextBuffer calls this after edits with the rebuilt text and caret.
 */
package com.syvonix.onemedia.editor;

import android.text.SpannableString;

public interface TextChangeListener {
    void onTextChanged(SpannableString text, int selectionStart);
}
