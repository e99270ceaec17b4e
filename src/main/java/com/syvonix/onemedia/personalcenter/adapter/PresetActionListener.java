/*
 * Callbacks the preset adapter fires with a row position for each tappable part.
 */
package com.syvonix.onemedia.personalcenter.adapter;

public interface PresetActionListener {
    public void onItemImageClick(int pos);
    public void onActionClick(int pos);
    public void onSecondaryImageClick(int pos);
}
