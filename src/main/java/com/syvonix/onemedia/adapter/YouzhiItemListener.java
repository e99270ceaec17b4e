/*
 * Receives the adapter position of a tapped Youzhi media row.
 */
package com.syvonix.onemedia.adapter;

public interface YouzhiItemListener {
	
	void onItemSelected( int position);

}
