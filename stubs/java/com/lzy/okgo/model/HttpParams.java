// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters in insertion order; a null value is not sent. */
public class HttpParams {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        values.put(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return values;
    }
}
