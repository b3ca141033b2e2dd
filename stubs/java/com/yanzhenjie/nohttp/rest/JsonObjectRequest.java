// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): request whose reply is a JSON object.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    JSONObject parse(String body) throws JSONException {
        return new JSONObject(body);
    }
}
