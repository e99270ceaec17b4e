/*
 * Callback told the adapter position of an image the user tapped to select or deselect.
 */
package com.syvonix.onemedia.adapter;

public interface ItemSelectListener {
	
	public void onItemSelected(int position);
	
}
