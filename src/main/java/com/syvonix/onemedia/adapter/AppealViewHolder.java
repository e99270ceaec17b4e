/*
 * Holds the views of one MyAppealAdapter2 row; they are filled once on inflation and read back
 * from the row's tag on reuse.
 */
package com.syvonix.onemedia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// 广告主自媒体对象Adapter item 的holder

class AppealViewHolder {

	ImageView headImage;
	ImageView levelImage;
	TextView titleText;
	Button detailButton;
	Button editButton;
	final  	MyAppealAdapter2	adapter;
	AppealViewHolder(MyAppealAdapter2 myappeladapter2) {
		adapter = myappeladapter2;
	}

}
