/*
 * Holds the views of one MyMediaIndividualAdapter row. The adapter fills them when it inflates a
 * row and reads them back from the row's tag when the row is reused.
 */
package com.syvonix.onemedia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// 广告主自媒体对象Adapter item 的holder

class IndividualViewHolder {

	ImageView headImage;
	ImageView levelImage;
	TextView titleText;
	Button detailButton;
	Button editButton;
	final  MyMediaIndividualAdapter	adapter;
	
	IndividualViewHolder(MyMediaIndividualAdapter mymediaindividualadapter) {
		adapter = mymediaindividualadapter;
	}

}
