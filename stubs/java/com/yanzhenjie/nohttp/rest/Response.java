// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): result of one request.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
