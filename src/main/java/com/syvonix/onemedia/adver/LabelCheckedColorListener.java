/*
 * Recolors one label checkbox when it is toggled: white text when checked, the biaoqian color when
 * unchecked.
 */
package com.syvonix.onemedia.adver;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.pellemex.linzhilin.R;

class LabelCheckedColorListener implements OnCheckedChangeListener {

	final LabelChoseActivity activity;
	private final CheckBox checkBox;

	LabelCheckedColorListener(LabelChoseActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// It colors the box given at construction, not buttonView, so each instance must be
			// attached to the very checkbox it holds.
			checkBox.setTextColor(activity.getResources().getColor(R.color.white));
		}else{
			checkBox.setTextColor(activity.getResources().getColor(R.color.biaoqian));
			
		}
	}

}
