package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.common.view.BitmapUtils2;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * Runnable that adds each path in activity.photoPaths to params under the "photos" field and posts
 * params to the upload endpoint.
 */
class PhotoUploadTask implements Runnable {
    final AddPersonActivity activity;
    private final RequestParams params;

    PhotoUploadTask(AddPersonActivity activity, RequestParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void run() {
        // count is read once. Each callback gets it as the number of URLs to collect before it
        // reports completion.
        int count = this.activity.photoPaths.size();

        for(int index = 0; index < count; ++index) {
            File file = new File(this.activity.photoPaths.get(index));
            // files above 1 MB are compressed and sent as a byte stream
            if(file.length() > 1048576L) {
                // 1048576 bytes is 1024 × 1024. A 2 MB file takes this branch and a 900 KB file
                // goes up as a plain file.
                byte[] bytes = BitmapUtils2.compressToBytes(this.activity.photoPaths.get(index));
                // If compression returns null, this photo adds no part, but the request below is
                // still sent.
                if(bytes != null) {
                    Integer length = Integer.valueOf(bytes.length);
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    // The declared length is the compressed byte count. For example, a 350000-byte
                    // array is sent with length 350000.
                    this.params.addBodyParameter("photos", stream, (long)length.intValue());
                    LogUtils.e("image" + index + "--->" + length);
                }
            } else {
                this.params.addBodyParameter("photos", new File(this.activity.photoPaths.get(index)));
                LogUtils.e("image" + index + "--->" + this.activity.photoPaths.get(index));
            }

            // This runs on every loop pass with the same params object; each photo is added under
            // the same name "photos" and replaces the one before, so each send carries one photo.
            this.activity.httpUtils.send(HttpMethod.POST, "https://www.media-app.example/user/uploadIdCard", this.params, new PhotoUploadCallback(this, count));
        }

    }
}
