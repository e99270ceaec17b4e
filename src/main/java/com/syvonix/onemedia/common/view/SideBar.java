/*
 * Draws 27 index letters in equal-height cells and turns touches into letter choices. onTouchEvent
 * maps the finger's y position to a cell, records it in chosen, calls the listener and updates the
 * letter view, then invalidates so onDraw repaints the chosen letter bold and orange. Lifting or
 * cancelling resets chosen and clears the background.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条（A-Z 和 #）。Touching or sliding over a letter reports it to the listener
 * and shows it in the given TextView until the finger is lifted.
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private static final int NORMAL_COLOR = 0xFF666666;
	private static final int CHOSEN_COLOR = 0xFFFF6600;
	private static final int TOUCH_BACKGROUND = 0x22000000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private StringCallback listener;
	private TextView letterView;
	/**
	 * -1 means no letter is highlighted.
	 */
	private int chosen = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				context.getResources().getDisplayMetrics()));
	}

	/** The view that shows the touched letter large while touching. */
	public void setTextView(TextView letterView) {
		this.letterView = letterView;
	}

	public void setOnTouchingLetterChangedListener(StringCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellHeight = (float) getHeight() / LETTERS.length;
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// ascent is negative and descent is positive, so this shift puts the text's vertical
		// middle on the cell center.
		float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? CHOSEN_COLOR : NORMAL_COLOR);
			paint.setFakeBoldText(i == chosen);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight / 2f + baselineShift, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, height 540 and y 100 give 100 / 540 * 27 = 5, the letter F. A finger above
		// or below the view gives an index outside 0..26, which is ignored.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			chosen = -1;
			setBackgroundColor(0);
			if (letterView != null) {
				letterView.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			setBackgroundColor(TOUCH_BACKGROUND);
			// The listener fires only when the cell changes, not on every move inside one cell.
			if (index != chosen && index >= 0 && index < LETTERS.length) {
				chosen = index;
				if (listener != null) {
					listener.onInput(LETTERS[index]);
				}
				if (letterView != null) {
					letterView.setText(LETTERS[index]);
					letterView.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		invalidate();
		// Returning true keeps move and up events coming to this view.
		return true;
	}
}
