/*
 * Text watcher on the content field that copies each typed insertion into the rich-text buffer. It
 * does nothing while the fragment's textChangeEnabled flag is false; EditorContentListener clears
 * that flag while it writes the buffer's output back, so that text is not inserted twice.
 */
package com.syvonix.onemedia.adver.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvonix.onemedia.utils.LogUtils2;

class ContentTextWatcher implements TextWatcher {
    final TextAndImgGeneralizeFragment fragment;

    ContentTextWatcher(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils2.debug(fragment.logTag, "beforeTextChanged shouldHandler:" + fragment.textChangeEnabled);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cursor is read after the change, so it sits just past the new text; subtracting
        // count gives where the insertion began, e.g. typing 3 characters that leave the cursor at
        // 10 inserts at 7.
        int selectionStart = fragment.contentEdit.getSelectionStart();

        LogUtils2.debug(fragment.logTag, "onTextChanged shouldHandler:" + fragment.textChangeEnabled);

        if (fragment.textChangeEnabled) {
            if (fragment.generalizeType == 101) {
                fragment.richEditor.insertText("", selectionStart - count);
            } else {
                // substring(start, start + count) is exactly the inserted characters; a pure
                // deletion has count 0 and inserts an empty string.
                fragment.richEditor.insertText(s.toString().substring(start, start + count), selectionStart - count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
