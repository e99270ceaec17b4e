// Stand-in for xUtils 2's HttpHandler: runs one request over HttpURLConnection and can be cancelled.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class HttpHandler<T> implements Runnable {

    private final HttpMethod method;
    private final String url;
    private final Map<String, String> fields;
    private final Map<String, Object> files;
    private final File target;
    private final int connectTimeout;
    private final int readTimeout;
    private final RequestCallBack<T> callBack;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private long lastProgress = System.nanoTime() / 1000000 - 100;

    /** Copies the params, so the caller may change them once this returns. A null target reads the body as text. */
    public HttpHandler(HttpMethod method, String url, RequestParams params, File target,
                       int connectTimeout, int readTimeout, RequestCallBack<T> callBack) {
        this.method = method;
        this.url = url;
        this.fields = new LinkedHashMap<String, String>(params == null ? new LinkedHashMap<String, String>() : params.fields);
        this.files = new LinkedHashMap<String, Object>(params == null ? new LinkedHashMap<String, Object>() : params.files);
        this.target = target;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.callBack = callBack;
    }

    /** Stops the request; no callback comes after this. */
    public void cancel() {
        // The flag makes post drop every callback not yet run, including a still-queued onStart.
        // xUtils instead reports a cancelled request through RequestCallBack.onCancelled, which
        // this stub's RequestCallBack lacks.
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public void run() {
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        try {
            final Object result = execute();
            post(new Runnable() {
                @SuppressWarnings("unchecked")
                public void run() {
                    callBack.onSuccess(new ResponseInfo<T>((T) result));
                }
            });
        } catch (final HttpException e) {
            fail(e, e.getMessage());
        } catch (final Exception e) {
            fail(new HttpException(e), e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private Object execute() throws IOException, HttpException {
        String form = formBody();
        String address = url;
        if (method == HttpMethod.GET && form.length() > 0) {
            address += (address.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        connection = conn;
        if (cancelled) {
            throw new IOException("cancelled");
        }
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(method.name());
            if (method != HttpMethod.GET) {
                String boundary = UUID.randomUUID().toString().replace("-", "");
                byte[] body = files.isEmpty() ? form.getBytes(StandardCharsets.UTF_8) : multipartBody(boundary);
                conn.setRequestProperty("Content-Type", files.isEmpty()
                        ? "application/x-www-form-urlencoded; charset=UTF-8" : "multipart/form-data; boundary=" + boundary);
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                for (int done = 0; done < body.length; ) {
                    int n = Math.min(8192, body.length - done);
                    out.write(body, done, n);
                    done += n;
                    progress(body.length, done, true);
                }
                out.close();
            }
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                // The status appears only in the message text. xUtils' HttpException also holds it
                // as an exception code, which this stub's HttpException has no field for.
                throw new HttpException(status + " " + conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            try {
                if (target == null) {
                    return new String(readAll(in), charsetOf(conn.getContentType()));
                }
                return save(in, conn.getContentLength());
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private File save(InputStream in, long total) throws IOException {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (cancelled) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                current += n;
                progress(total, current, false);
            }
            out.close();
            return target;
        } catch (IOException e) {
            out.close();
            target.delete();
            throw e;
        }
    }

    private String formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + field.getValue() + "\r\n");
            }
        }
        for (Map.Entry<String, Object> file : files.entrySet()) {
            Object value = file.getValue();
            String fileName = value instanceof File ? ((File) value).getName() : file.getKey();
            String type = URLConnection.guessContentTypeFromName(fileName);
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + fileName + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
            InputStream in = value instanceof File ? new FileInputStream((File) value) : (InputStream) value;
            try {
                body.write(readAll(in));
            } finally {
                in.close();
            }
            write(body, "\r\n");
        }
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Charset charsetOf(String contentType) {
        int at = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
        if (at >= 0) {
            try {
                return Charset.forName(contentType.substring(at + 8).split(";")[0].replace("\"", "").trim());
            } catch (RuntimeException e) {
                // unknown charset: fall back to UTF-8
            }
        }
        return StandardCharsets.UTF_8;
    }

    /** Reports progress at most every 100 ms, and always at the end. */
    private void progress(final long total, final long current, final boolean uploading) {
        long now = System.nanoTime() / 1000000;
        // Progress goes out at most every 100 ms, plus the chunk whose current equals total. In
        // xUtils the rate comes from RequestCallBack, by default 1000 ms.
        if (now - lastProgress < 100 && current != total) {
            return;
        }
        lastProgress = now;
        post(new Runnable() {
            public void run() {
                callBack.onLoading(total, current, uploading);
            }
        });
    }

    private void fail(final HttpException e, final String msg) {
        post(new Runnable() {
            public void run() {
                callBack.onFailure(e, msg);
            }
        });
    }

    private void post(final Runnable task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!cancelled) {
                    task.run();
                }
            }
        });
    }
}
