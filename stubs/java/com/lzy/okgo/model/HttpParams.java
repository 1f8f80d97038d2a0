// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order. A later put of the same key replaces the value; null
 * values are kept here but skipped when the request is sent.
 */
public class HttpParams {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    /** The non-null parameters, in insertion order (a copy). */
    public Map<String, String> getParams() {
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }
}
