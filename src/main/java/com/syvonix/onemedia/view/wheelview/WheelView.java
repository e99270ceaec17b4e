/*
 * The wheel keeps a current index and a pixel offset. turn changes the offset and shifts the index
 * by one item each time the offset passes half an item, so drawing needs only the index and the
 * offset. Dragging calls turn directly. On release, either a Scroller fling or a short settle
 * scroll feeds turn through computeScroll, and a finished fling is followed by a settle that
 * brings the offset back to zero. Listeners hear about changes only through changeItem.
 */
package com.syvonix.onemedia.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the current item is in the middle on a highlighted band, its
 * neighbours above and below. Dragging or flinging turns the wheel, which then settles on the
 * item nearest the middle; each change of the current item is told to the listeners.
 */
public class WheelView extends View {

    /**
     * The rows the measured height allows for. onDraw also draws one extra row on each side, so
     * half = 5 / 2 + 1 = 3 and rows -3 to 3 are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;
    private static final int BAND_COLOR = 0xFFEEEEEE;
    /**
     * Length of the settle scroll, in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private final List<WheelChangeListener> listeners = new ArrayList<WheelChangeListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * 2.2 times the text size; e.g. 18sp at density 2 is 36px of text, giving rows of
     * Math.round(79.2) = 79px.
     */
    private final int itemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    /**
     * Fling thresholds in pixels per second, scaled by ViewConfiguration for the display.
     */
    private final int maxFlingVelocity;

    private ArrayWheelAdapter adapter;
    private int currentItem;
    // How far the items are moved down from their resting place, in pixels.
    private float offset;
    private float lastTouchY;
    private int lastScrollerY;
    /**
     * True while the scroller runs a settle rather than a fling; computeScroll checks it to decide
     * what happens when the scroller stops.
     */
    private boolean settling;
    private VelocityTracker velocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint.setColor(BAND_COLOR);
        itemHeight = Math.round(textSize * 2.2f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // A shorter adapter clamps the current item to its last item, or to 0 when it is empty,
        // without telling the listeners.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Puts the item in the middle; a change is told to the listeners. */
    public void setCurrentItem(int index) {
        // Stops any running fling or settle so it cannot move the wheel off the requested item.
        scroller.forceFinished(true);
        settling = false;
        offset = 0;
        int count = getItemsCount();
        if (adapter != null) {
            // Clamped to the adapter's range, e.g. 12 on 10 items becomes 9. An empty adapter
            // gives -1 here, which the next line raises to 0.
            index = Math.max(0, Math.min(index, count - 1));
        }
        changeItem(Math.max(0, index));
        invalidate();
    }

    public void addSelectionListener(WheelChangeListener listener) {
        listeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int newItem) {
        int oldItem = currentItem;
        if (oldItem == newItem) {
            return;
        }
        currentItem = newItem;
        // Loops over a copy, so a listener that adds listeners during the callback does not break
        // the loop.
        for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(listeners)) {
            listener.onChanged(this, oldItem, newItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(item));
            }
        }
        // The widest text, plus one item height of margin, plus the padding.
        int width = Math.max((int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth());
        int height = Math.max(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so that the middle of the glyphs sits on the row's centre line.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int count = getItemsCount();
        int half = VISIBLE_ITEMS / 2 + 1;
        // E.g. with currentItem 4, indices 1 to 7 go to rows -3 to 3; indices outside 0 to count -
        // 1 are skipped.
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String item = adapter.getItem(index);
            textPaint.setColor(i == 0 ? SELECTED_COLOR : NORMAL_COLOR);
            textPaint.setFakeBoldText(i == 0);
            // The offset shifts every row by the same amount; a positive offset draws them lower.
            canvas.drawText(item == null ? "" : item, centerX,
                    centerY + i * itemHeight + offset + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel returns false for every touch, so it never takes a gesture.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive dy, which moves the items down and brings earlier
                // items to the middle.
                turn(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // The scroller is bounded by the height of all the items in each direction.
                    // turn still stops at the list's ends, and computeScroll then cuts the fling
                    // short.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight * getItemsCount(),
                            itemHeight * getItemsCount());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Moves the items by dy pixels, changing the current item each time another one comes
     * nearer the middle. Returns false when an end of the list stops the wheel.
     */
    private boolean turn(float dy) {
        // Each loop step moves one item. E.g. with itemHeight 80, offset 0 and dy 130: 130 > 40
        // becomes 50 at item - 1, then 50 > 40 becomes -30 at item - 2.
        offset += dy;
        int count = getItemsCount();
        float half = itemHeight / 2f;
        while (offset > half && currentItem > 0) {
            offset -= itemHeight;
            changeItem(currentItem - 1);
        }
        while (offset < -half && currentItem < count - 1) {
            offset += itemHeight;
            changeItem(currentItem + 1);
        }
        // At an end of the list the offset is clamped to half an item, so the first or last item
        // can be pulled at most half a row past the middle. The false result tells computeScroll
        // to stop a fling.
        boolean moved = true;
        if (offset > half) {
            offset = half;
            moved = false;
        } else if (offset < -half) {
            offset = -half;
            moved = false;
        }
        invalidate();
        return moved;
    }

    /** Brings the current item back to the middle. */
    private void settle() {
        // Scrolling by -offset brings the offset to zero. A distance that rounds to 0 means less
        // than half a pixel, which is set to zero directly.
        int distance = Math.round(-offset);
        if (distance == 0) {
            offset = 0;
            invalidate();
            return;
        }
        settling = true;
        lastScrollerY = 0;
        // E.g. an offset of 23.6 scrolls -24 pixels over 200 ms.
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Scroller positions count from 0, so only the change since the last frame is passed to
        // turn.
        boolean moved = turn(y - lastScrollerY);
        lastScrollerY = y;
        // A fling that hits an end of the list is stopped; a settle is left to run to its end.
        if (!moved && !settling) {
            scroller.forceFinished(true);
        }
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else if (settling) {
            // A settle has ended: the offset is forced to zero to clear any rounding left over.
            settling = false;
            offset = 0;
            invalidate();
        } else {
            // A fling has ended, whether on its own or stopped at an end, so the nearest item is
            // now brought to the middle.
            settle();
        }
    }
}
