/*
 * Adds each path in the activity's imagePaths to the shared request params as a "photo" part and
 * posts them to the upload endpoint. Files over 1 MB are added as compressed bytes from
 * BitmapUtils2, smaller ones as the file itself. The send sits inside the loop, so each pass posts
 * the params as built so far, with an UploadUrlCallback given the total image count.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.common.view.BitmapUtils2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

class UploadImagesTask implements Runnable {
    final AddCompanyActivity activity;
    private final RequestParams params;

    UploadImagesTask(AddCompanyActivity activity, RequestParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        int imagesCount = activity.imagePaths.size();
        for (int i = 0; i < imagesCount; i++) {
            // images larger than 1 MB are compressed before upload
            if (new File(activity.imagePaths.get(i)).length() > 1048576) {
                byte[] compressImages = BitmapUtils2.compressToBytes(activity.imagePaths.get(i));
                // If compression returns null, no part is added for that image, but this pass
                // still sends the request.
                if (compressImages != null) {
                    // The byte count goes with the stream so that the part has a known length.
                    long size = compressImages.length;
                    InputStream inputStream =
                            new ByteArrayInputStream(compressImages);
                    params.addBodyParameter("photo", inputStream,
                            size);
                    LogUtils.e("image"
                            + i + "--->" + size);
                }
            } else {
                params.addBodyParameter("photo",
                        new File(activity.imagePaths.get(i)));
                LogUtils.e("image" + i
                        + "--->" + activity.imagePaths.get(i));
            }
            activity.httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    "https://api.app.example/spread/uploadImage", params,
                    new UploadUrlCallback(this, imagesCount));
        }
    }
}
