/*
 * Background job that ImageSaveDialog starts at construction. It names the future file from the
 * current time to the second, fetches the image URL into dialog.bitmap, and then sends message 0
 * to the download handler. Any exception instead shows a no-network toast, posted to the main
 * thread.
 */
package com.syvonix.onemedia.common.view;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class DownloadImageRunnable implements Runnable {
	
	final ImageSaveDialog dialog;
	
	
	DownloadImageRunnable(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	@SuppressLint("SimpleDateFormat")
	public void run() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String dateStr = sdf.format(new Date());
	        dialog.fileName = dateStr + ".jpg";
	        
		  // Returns null on any reply other than HTTP 200, which leads to the error toast instead
		  // of a decode.
		  byte[] data = dialog.downloadImageBytes(dialog.imageUrl);
		  if(data != null) {
		      dialog.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		  } else {
			  Toast.makeText(dialog.context, "Image error!", Toast.LENGTH_LONG).show();
		  }
		  
	      // A second request decodes the body stream and assigns bitmap again, so this decode is
	      // the one that later saving uses.
	      InputStream in = dialog.openImageStream(dialog.imageUrl);
	      try {
	          dialog.bitmap = BitmapFactory.decodeStream(in);
	      } finally {
	          if (in != null) {
	              in.close();
	          }
	      }
	      
	      dialog.downloadHandler.sendEmptyMessage(0);  //图片下载成功
		} catch (Exception e) {
			// The toast is posted through a main-looper Handler because this catch block runs on
			// the worker thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					Toast.makeText(dialog.context, "无法链接网络！", Toast.LENGTH_LONG).show();
				}
			});
			e.printStackTrace();
		}
	}
}
