/*
 * Writes the rich-text buffer's rebuilt content and cursor position back into the content field.
 * The position is clamped to 0..length so setSelection gets a valid index, e.g. 12 on a
 * 10-character text becomes 10 and -3 becomes 0.
 */
package com.syvonix.onemedia.adver.fragment;

import android.text.SpannableString;

import com.syvonix.onemedia.editor.TextChangeListener;
import com.syvonix.onemedia.utils.LogUtils2;

class EditorContentListener implements TextChangeListener {
    final TextAndImgGeneralizeFragment fragment;

    EditorContentListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(SpannableString newContent, int position) {
        LogUtils2.debug(fragment.logTag, "onContentChange   content--->" + newContent.toString());

        // 位置校正
        if (position < 0) {
            position = 0;
        }
        if (position > newContent.length()) {
            position = newContent.length();
        }

        // 设置标志位，禁用onTextChanged的事件回调
        fragment.textChangeEnabled = false;
        // With the flag cleared, ContentTextWatcher ignores the change that setText fires, so this
        // content does not go back into the buffer.
        fragment.contentEdit.setText(newContent);
        fragment.contentEdit.setSelection(position);
        // 打开标志位
        fragment.textChangeEnabled = true;
    }
}
