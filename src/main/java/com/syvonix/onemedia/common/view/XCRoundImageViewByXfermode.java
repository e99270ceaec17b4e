/*
 * An ImageView that draws its drawable clipped to a circle, a rounded rectangle or an oval. onDraw
 * scales the drawable into an offscreen bitmap the size of the view, then applies a cached black
 * mask with DST_IN so only pixels under the mask remain. invalidate recycles the mask, so the next
 * draw builds a fresh one at the current size.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class XCRoundImageViewByXfermode extends ImageView {

	private String TAG = "TAG";
	/**
	 * DST_IN keeps the already drawn image only where the mask drawn on top of it is opaque.
	 */
	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Bitmap cachedMask;
	private Paint paint = new Paint();
	private int roundType; // 1-代表参考宽度然是圆形，2--代表圆角，3--代表椭圆
	private int roundSize;

	public XCRoundImageViewByXfermode(Context context) {
		this(context, null);
	}

	public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint.setAntiAlias(true);
		// The default is rounded corners (2) with a 14 px radius, read from the com.syvonix.onemedia
		// namespace.
		roundType = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.syvonix.onemedia", "roundtype", 2) : 2;
		roundSize = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.syvonix.onemedia", "roundsize", 14) : 14;
	}

	private Bitmap createMask() {

		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		borderPaint.setColor(Color.BLACK);
		if (roundType == 1) {
			// The circle uses only the width for its center and radius, so on a view taller than
			// it is wide it sits at the top. For example, a 100x150 view gets a circle centered at
			// (50, 50) with radius 50.
			canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, borderPaint);
		} else if (roundType == 2) {
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
			// roundSize is the corner radius in pixels on both axes.
			canvas.drawRoundRect(rectF, roundSize, roundSize, borderPaint);
		} else if (roundType == 3) {
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
			canvas.drawOval(rectF, paint);
		}

		return mask;

	}

	@Override
	public void invalidate() {
		// Dropping the cached mask here forces createMask on the next onDraw, so the mask follows
		// size changes.
		if (cachedMask != null) {
			cachedMask.recycle();
			cachedMask = null;
		}
		super.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			paint.setXfermode(null);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		} else {
			Drawable drawable = getDrawable();
			if (drawable != null) {
				int dwidth = drawable.getIntrinsicWidth();
				int dheight = drawable.getIntrinsicHeight();
				Log.v("czm", "dwidth=" + dwidth + ",width=" + getWidth());
				if (drawable != null) {
					float scale = 1.0f;
					bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
							Bitmap.Config.ARGB_8888);
					Canvas canvas2 = new Canvas(bitmap);
					if (roundType == 1) {
						// Type 1 scales the drawable's shorter side to the view width. For
						// example, a 200-wide view and a 100x150 drawable give scale 2 and bounds
						// of 200x300. The part past the bitmap is cut off.
						scale = (1.0f * getWidth()) / Math.min(dwidth, dheight);
					} else if (roundType == 2 || roundType == 3) {
						// Types 2 and 3 scale the drawable to cover the view. For example, a
						// 200x100 view and a 100x100 drawable give max(2, 1) = 2, a 200x200 image.
						// Because drawing starts at the top-left, the lower half is cut off.
						scale = Math.max(getWidth() * 1.0f / dwidth, getHeight() * 1.0f / dheight);
					}
					Log.v("czm", "scale=" + scale);
					drawable.setBounds(0, 0, (int) (scale * dwidth),
							(int) (scale * dheight));
					drawable.draw(canvas2);
					if (cachedMask == null || cachedMask.isRecycled()) {
						cachedMask = createMask();
					}
					// reset clears any earlier paint state before the mask mode is applied.
					// Filtering stays off for the mask draw.
					paint.reset();
					paint.setFilterBitmap(false);
					paint.setXfermode(xfermode);
					canvas2.drawBitmap(cachedMask, 0, 0, paint);
					// Clearing the mode again keeps later uses of paint from drawing in DST_IN,
					// such as the oval in createMask.
					paint.setXfermode(null);
					canvas.drawBitmap(bitmap, 0, 0, null);

				}
			}

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
