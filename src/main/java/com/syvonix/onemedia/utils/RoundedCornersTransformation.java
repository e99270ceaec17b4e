/*
 * Glide transformation that rounds an image's corners. The source is drawn through a shader as an
 * anti-aliased rounded rectangle of the same size onto a pooled or new ARGB_8888 bitmap.
 */
package com.syvonix.onemedia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

	private float cornerRadius = 0;

	public RoundedCornersTransformation(Context context) {
		this(context, 8);
	}

	public RoundedCornersTransformation(Context context, int cornerSize) {
		super(context);
		// The radius is half the given size, scaled by the system display density: the default 8
		// on a density 2.0 screen gives 4 times 2 = 8 pixels.
		cornerRadius = cornerSize / 2f * Resources.getSystem()
				.getDisplayMetrics().density;
	}

	private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;

		Bitmap result = pool.get(source.getWidth(), source.getHeight(),
				Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		return result;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {

		// outWidth and outHeight are not used; the output keeps the source's size.
		return roundCorners(pool, toTransform);
	}

	@Override
	public String getId() {
		// The rounded radius is part of the id, so Glide caches results with different radii
		// apart; a radius of 8 pixels appends 8.
		return getClass().getName() + Math.round(cornerRadius);
	}
}
