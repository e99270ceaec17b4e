/*
 * Row holder for SelectImageAdapter that keeps the image view, the row's root view and the owning
 * adapter.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;
import android.widget.ImageView;

class PhotoHolder2{
	final SelectImageAdapter adapter;

	PhotoHolder2(SelectImageAdapter adapter) {
		this.adapter = adapter;
	}

    ImageView image;
    View itemView;
}
