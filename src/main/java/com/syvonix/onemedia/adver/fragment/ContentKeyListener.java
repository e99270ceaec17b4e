/*
 * Key listener on the content field that sends a single backspace press to the rich-text buffer
 * instead of letting the field delete on its own.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.KeyEvent;
import android.view.View;

class ContentKeyListener implements View.OnKeyListener {
    final TextAndImgGeneralizeFragment fragment;

    ContentKeyListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The deletion of characters is not listened, so it needs special treatment.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                (event.getRepeatCount() == 0)) {
            // Held-key repeats (repeat count above 0) and key-ups fail the check and return false,
            // so the field handles them itself.
            int selectionStart = fragment.contentEdit.getSelectionStart();
            fragment.richEditor.deleteBackward(selectionStart);

            // Returning true consumes the press, so only the buffer deletes the character before
            // the cursor.
            return true;
        }
        return false;
    }
}
