// Stand-in for xUtils 2's HttpUtils: real HTTP requests and downloads, each on its own background thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

public class HttpUtils {

    /** When set (e.g. http://127.0.0.1:8123), every request goes to this base instead of the URL's own host. */
    public static final String SERVER_PROPERTY = "onemedia.server";

    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public void configTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void configSoTimeout(int timeout) {
        readTimeout = timeout;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    /** GET sends the params as the query string, POST as a form, or as multipart/form-data when a file is added. */
    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        return start(new HttpHandler<T>(method, serverUrl(url), params, null, connectTimeout, readTimeout, callBack));
    }

    /** Writes the body to target; onSuccess gets that File. */
    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return start(new HttpHandler<File>(HttpMethod.GET, serverUrl(url), null, new File(target),
                connectTimeout, readTimeout, callBack));
    }

    private static <T> HttpHandler<T> start(HttpHandler<T> handler) {
        Thread thread = new Thread(handler, "HttpUtils");
        thread.setDaemon(true);
        thread.start();
        return handler;
    }

    /** Puts the server base in place of the scheme, host and port of url, keeping path and query. */
    public static String serverUrl(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        int host = url == null ? -1 : url.indexOf("://");
        if (base == null || base.isEmpty() || host < 0) {
            return url;
        }
        int rest = host + 3;
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0) {
            rest++;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url.substring(rest);
    }
}
