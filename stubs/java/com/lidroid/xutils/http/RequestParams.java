// Stand-in for xUtils 2's RequestParams: the form fields and files of a request.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    /** A name added again replaces its value, so one RequestParams can be reused per upload. */
    final Map<String, String> fields = new LinkedHashMap<String, String>();
    /** File or InputStream values, sent as multipart/form-data. */
    final Map<String, Object> files = new LinkedHashMap<String, Object>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public void addBodyParameter(String name, InputStream stream, long length) {
        files.put(name, stream);
    }
}
