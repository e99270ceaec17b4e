/*
 * Lays children out in a single left-to-right row and drops every child that does not fit.
 * onMeasure measures all children and sizes the view to the tallest child plus padding. onLayout
 * then places the children in order and removes the first overflowing child and all children after
 * it. The gap between placed children is horizontalSpacing.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pellemex.linzhilin.R;

public class CustomFlowLayout extends ViewGroup {
	
	private String tag = "CustomFlowLayout";
	
	private int horizontalSpacing;
	private int verticalSpacing;

	/**
	 * When the view is built from code, both spacings stay 0, because only the XML constructor
	 * reads the attributes.
	 */
	public CustomFlowLayout(Context context) {
		super(context);
	}

	public CustomFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each spacing is 10 px when unset.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFlowLayout);
		try {
		
			horizontalSpacing = array.getDimensionPixelSize(R.styleable.CustomFlowLayout_horizontalSpacing, 10);
			verticalSpacing = array.getDimensionPixelSize(R.styleable.CustomFlowLayout_verticalSpacing, 10);
		}finally {
			array.recycle();
		}
	}
	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int myWidth = r - l;
		int childLeft = this.getPaddingLeft();
		int childTop = this.getPaddingTop();
		int paddingRight = getPaddingRight();
		int maxChildHeight = 0;
		int advance = 0;
		int lastIndex = 0;
		final int N = getChildCount();
		for (int index = 0; index < N; index++) {
			View child = getChildAt(index);
			if (child.getVisibility() != GONE) {
				final int childWidth = child.getMeasuredWidth();
			    final int childHeight = child.getMeasuredHeight();
			    maxChildHeight = Math.max(childHeight, maxChildHeight);
			    // A child overflows when its right edge plus the right padding passes the width.
			    // For example, take width 300, padding 10 on each side, spacing 10 and children
			    // 100 wide. Child 0 sits at 10–110 and child 1 at 120–220. Child 2 needs
			    // 230+100+10 = 340 > 300, so lastIndex becomes 2.
			    if (childLeft + childWidth + paddingRight > myWidth) {
			    	//超出一行，终止计算
			    	lastIndex = index;
			    	break;
			    }
			    child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
			    advance = childWidth + horizontalSpacing;
			    childLeft += advance;
			}
		}
		
		// The removal is permanent and changes the child list. If the child at index 0 is the one
		// that overflows, lastIndex stays 0 and nothing is removed.
		if (lastIndex > 0) {
			// 从末尾开始移除超出一行的子View
			for (int i = getChildCount() - 1; i >= lastIndex; i--) {
				removeViewAt(i);
			}
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is the spec size for EXACTLY and AT_MOST. For UNSPECIFIED it is 0, because the
		// suggested minimum passed in is 0.
		int selfWidth = getDefaultSize(0, widthMeasureSpec);
		int paddingLeft = this.getPaddingLeft();
		int paddingTop = this.getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = this.getPaddingBottom();
		int maxChildHeight = 0;
		int childBottomWithPadding = 0;
		final int N = getChildCount();
		for (int index = 0; index < N; index++) {
			View child = getChildAt(index);
			LayoutParams childLp = child.getLayoutParams();
			final int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, childLp.width);
			final int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, childLp.height);
			child.measure(childWidthSpec, childHeightSpec);
			child.getMeasuredWidth();
			maxChildHeight = Math.max(child.getMeasuredHeight(), maxChildHeight);
		}
		
		// The height covers one row only, the tallest child plus vertical padding. resolveSize
		// then fits that value to the parent's spec.
		childBottomWithPadding = paddingTop + maxChildHeight + paddingBottom;
		
		final int measureHeight = resolveSize(childBottomWithPadding, heightMeasureSpec);
		setMeasuredDimension(selfWidth, measureHeight);
		
	}
	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
