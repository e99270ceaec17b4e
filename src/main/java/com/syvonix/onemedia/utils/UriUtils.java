/*
 * Turns a picked image's uri into a file path and decodes a file into a bitmap.
 */
package com.syvonix.onemedia.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

	/** The file path behind a picked image's uri (file or media-store content). */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file uri already holds the path, so no query is needed.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		// Any other scheme is queried for the media store's data column; a null cursor or an empty
		// cursor leaves the path null.
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} finally {
				// Runs in finally, so the cursor is closed even when reading the column throws.
				cursor.close();
			}
		}
		return path;
	}

	public static Bitmap decodeBitmap(String path) {
		// BitmapFactory.decodeFile returns null when the file cannot be decoded.
		return BitmapFactory.decodeFile(path);
	}
}
