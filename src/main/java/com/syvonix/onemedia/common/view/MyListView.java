/*
 * Makes the list measure every item at full height instead of scrolling, for use inside another
 * scrolling view.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//自定义ListView，全部条目展开显示（用于嵌套在可滚动的布局中）
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The same full-height measure as MyGridView.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size is shifted right by 2 because the top two bits of a MeasureSpec hold the mode;
		// AT_MOST lets the ListView sum all of its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
