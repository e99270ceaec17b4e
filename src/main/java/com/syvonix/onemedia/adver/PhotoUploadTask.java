/*
 * Runnable that sends the activity's picked images to the upload endpoint, one POST per image,
 * each with its own PhotoUploadCallback. All the requests share the one RequestParams object, and
 * each image is added to it as a "photos" body part just before its send.
 */
package com.syvonix.onemedia.adver;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.common.view.BitmapUtils2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

class PhotoUploadTask implements Runnable{
	final PersonalReleaseThreeActivity activity;
	private final RequestParams params;
	private final int uploadType;
	PhotoUploadTask(PersonalReleaseThreeActivity activity, RequestParams contentParams, int uploadType) {
		this.activity = activity;
		this.params = contentParams;
		this.uploadType = uploadType;
	}
	
	@Override
	public void run() {
		// Read once and handed to every callback as the number of URLs to wait for.
		int size = activity.imagePaths.size();
		for(int i=0;i<size;i++){
			File file = new File(activity.imagePaths.get(i));
			long filesize = file.length();
			// files above 1 MB are compressed before upload
			if(filesize>1024*1024){
				byte[] data = BitmapUtils2.compressToBytes(activity.imagePaths.get(i));
				// Compression can return null, in which case the original file is attached
				// unchanged.
				if(data!=null){
					long newFIleSize = data.length;
					InputStream in = new ByteArrayInputStream(data);
					// The byte length goes with the stream as its content length.
					params.addBodyParameter("photos",in,newFIleSize);
					LogUtils.e("image"+i+"--->"+newFIleSize);
				}else{
					params.addBodyParameter("photos", file);
					LogUtils.e("image"+i+"--->"+activity.imagePaths.get(i));
				}
			}else{
				params.addBodyParameter("photos", new File(activity.imagePaths.get(i)));
				LogUtils.e("image"+i+"--->"+activity.imagePaths.get(i));
			}	
			activity.httpUtils.send(HttpMethod.POST, "https://www.app.example/spread/uploadImage", params, new PhotoUploadCallback(this, size, uploadType));
		}
		
	}
	
}
