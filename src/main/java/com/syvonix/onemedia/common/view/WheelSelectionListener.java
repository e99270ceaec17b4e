package com.syvonix.onemedia.common.view;

import com.syvonix.onemedia.view.wheelview.WheelChangeListener;
import com.syvonix.onemedia.view.wheelview.WheelView;

class WheelSelectionListener implements WheelChangeListener {
    final CommonDialogs dialogHolder;
    private final String[] options;

    WheelSelectionListener(CommonDialogs dialogHolder, String[] options) {
        this.dialogHolder = dialogHolder;
        this.options = options;
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        // Keeps choiceFormvalue in step with the wheel. newIndex must lie within options or the
        // lookup throws.
        dialogHolder.choiceFormvalue = options[newIndex];
    }
}
