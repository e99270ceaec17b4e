/*
 * Places visible children in rows inside the padding, wrapping to a new row when the next child
 * plus its margins would pass the right padding edge. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the rows that are measured are the rows that are laid out; GONE
 * children are skipped in both. The layout-params overrides give every child MarginLayoutParams,
 * which both passes cast to.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out left to right and starts a new line when the next child does not fit.
 * Child margins are kept.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// With an unspecified width there is no edge to wrap at, so all children are measured onto
		// one row.
		boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int maxRight = widthSize - getPaddingRight();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The left > padding check keeps a child that is wider than the row on an empty row
			// rather than wrapping first. For example, with a right edge of 290, children 120 wide
			// end at 130 and 250, and the third (250 + 120 = 370) starts a new row.
			if (!unbounded && left > getPaddingLeft() && left + childWidth > maxRight) {
				left = getPaddingLeft();
				top += lineHeight;
				lineHeight = 0;
			}
			left += childWidth;
			// left already includes the left padding, so only the right padding is added when the
			// width is resolved.
			usedWidth = Math.max(usedWidth, left);
			lineHeight = Math.max(lineHeight, childHeight);
		}
		int width = unbounded ? usedWidth + getPaddingRight() : resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec);
		int height = top + lineHeight + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// This must match the wrapping rule in onMeasure, or children would fall outside the
			// measured height.
			if (left > getPaddingLeft() && left + childWidth > maxRight) {
				left = getPaddingLeft();
				top += lineHeight;
				lineHeight = 0;
			}
			int childLeft = left + lp.leftMargin;
			int childTop = top + lp.topMargin;
			child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			left += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
}
