/*
 * When a filter popup closes, resets the arrow of the tab that matches tabIndex: 1 is typeTab, 2
 * is industryTab and 3 is labelTab. Any other index leaves every arrow as it is.
 */
package com.syvonix.onemedia.fragment;

class TabDismissListener
        implements android.widget.PopupWindow.OnDismissListener {

    final AdvertiserFragment fragment;
    private final int tabIndex;

    TabDismissListener(AdvertiserFragment fragment, int i) {
        super();
        this.fragment = fragment;
        tabIndex = i;

    }

    @Override
    public void onDismiss() {
        switch (tabIndex) {
            case 1:
                fragment.typeTab.rotateArrow(false);
                break;
            case 2:
                fragment.industryTab.rotateArrow(false);
                break;
            case 3:
                fragment.labelTab.rotateArrow(false);
                break;
        }
    }
}
