/*
 * Sends one HTTP POST with a string body through HttpURLConnection and reads the whole response
 * into a byte array. Any exception is printed and gives a zero-length array, so callers see an
 * empty response and a failure the same way. The connection is disconnected in every case.
 */
package com.pellemex.linzhilin.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.lidroid.xutils.HttpUtils;

/**
 * 简单的 POST 请求，返回响应体；请求失败时返回空数组
 */
class NetUtil {

    static byte[] httpPost(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(HttpUtils.serverUrl(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            // A null body sends no bytes; otherwise each char is encoded as ISO8859-1.
            out.write(body == null ? new byte[0] : body.getBytes("ISO8859-1"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
