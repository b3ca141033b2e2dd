// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): request whose reply is text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

public class StringRequest extends Request<String> {
    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    String parse(String body) {
        return body;
    }
}
