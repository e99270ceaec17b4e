/*
 * Turns an image file into JPEG bytes. decodeSampledFile first reads only the file's bounds,
 * calculateSampleSize picks a downsampling factor aimed at 500 by 500, and the file is then
 * decoded at that factor. compressToBytes re-encodes the result at quality 100 and returns null
 * when decoding or compressing fails.
 */
package com.syvonix.onemedia.common.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;

public class BitmapUtils2 {
	
	public static byte[] compressToBytes(String filePath) {

		byte[] data = null;
		
		Bitmap bitmap = decodeSampledFile(filePath);
		if(bitmap != null) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				data = baos.toByteArray();
				baos.flush();
				baos.close();
			} catch (Exception e) {
				return data;
			} finally {
				// The finally block runs on both the normal and the catch return, so the bitmap is
				// recycled on every path once decoding has succeeded.
				bitmap.recycle();
			}
		}
		
		return data;
	}
	
	private static Bitmap decodeSampledFile(String filePath) {
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills outWidth and outHeight without allocating pixels; the second pass,
		// with the flag cleared, returns the real bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int inSampleSize = calculateSampleSize(options, 500, 500);
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		if (bitmap != null) {
			LogUtils.e("w-->" + bitmap.getWidth() + "   h-->" + bitmap.getHeight());
		}
		return bitmap;
	}
	
	
	private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) { 
		int inSampleSize = 1; 
		int widthRatio = options.outWidth / reqWidth; 
		int heightRatio = options.outHeight / reqHeight; 
		// 取宽高比率中较大的一个
		if (widthRatio <= heightRatio) { 
			widthRatio = heightRatio; 
		} 
		// The larger integer ratio wins, and anything below 1 becomes 1. A 2000x1200 image gives 4
		// and 2, so 4; a 1400x300 image gives 2 (truncated) and 0, so 2; a 400x300 image gives 0
		// and 0, so 1, which means no downsampling.
		return widthRatio >= 1 ? widthRatio : inSampleSize; 
	}
}
