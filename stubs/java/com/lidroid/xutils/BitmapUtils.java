// Stand-in for xUtils 2's BitmapUtils: loads images from files or http(s), with a disk cache, off the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "BitmapUtils");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** The uri each view waits for (main thread only), so a recycled list view keeps only its latest image. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<ImageView, String>();

    private final File cacheDir;
    private int loadingImage;
    private int failedImage;

    public BitmapUtils(Context context) {
        this(context, new File(context.getCacheDir(), "imageCache").getPath());
    }

    public BitmapUtils(Context context, String diskCachePath) {
        cacheDir = new File(diskCachePath);
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
    }

    public void clearDiskCache() {
        File[] cached = cacheDir.listFiles();
        if (cached != null) {
            for (File file : cached) {
                file.delete();
            }
        }
    }

    /** uri is a file path, a file:// uri or an http(s) url. */
    public void display(final ImageView view, final String uri) {
        PENDING.put(view, String.valueOf(uri));
        if (loadingImage != 0) {
            view.setImageResource(loadingImage);
        }
        LOADER.execute(new Runnable() {
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = load(uri);
                } catch (Exception e) {
                    // shown as the failed image below
                }
                final Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (!String.valueOf(uri).equals(PENDING.get(view))) {
                            return;
                        }
                        PENDING.remove(view);
                        if (loaded != null) {
                            view.setImageBitmap(loaded);
                        } else if (failedImage != 0) {
                            view.setImageResource(failedImage);
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) throws IOException {
        if (uri == null || uri.isEmpty()) {
            throw new IOException("no image uri");
        }
        // Nothing is kept in memory and each image is decoded at full size, whereas xUtils'
        // BitmapUtils also keeps a memory cache and samples images down to a maximum size before
        // showing them.
        Bitmap bitmap;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            File cached = new File(cacheDir, md5(uri));
            if (cached.exists()) {
                bitmap = BitmapFactory.decodeFile(cached.getPath());
            } else {
                // With the onemedia.server property set, the image comes from that base, keeping
                // only the url's path and query; xUtils fetches the url as given.
                byte[] data = fetch(HttpUtils.serverUrl(uri));
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    cache(cached, data);
                }
            }
        } else {
            File file = new File(uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri);
            if (!file.isFile()) {
                throw new IOException("no such file: " + uri);
            }
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException(conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /** The cache is best effort: an image that cannot be stored is still shown. */
    private static void cache(File cached, byte[] data) {
        cached.getAbsoluteFile().getParentFile().mkdirs();
        File part = new File(cached.getPath() + ".part");
        try {
            OutputStream out = new FileOutputStream(part);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            if (!part.renameTo(cached)) {
                part.delete();
            }
        } catch (IOException e) {
            part.delete();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
