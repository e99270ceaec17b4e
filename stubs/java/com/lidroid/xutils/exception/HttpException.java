// Stand-in for xUtils 2's HttpException: a failed request (no connection, or a non-2xx status).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
