/*
 * Holds key/value strings in a LinkedHashMap, so iteration follows first insertion; add chains, a
 * repeated key replaces its value but keeps its place, and getParams returns the live map.
 */
package com.torverio.lamj.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String extras for ActivityManager.startActivity, added in order.
 */
public class IntentParam {

    private final Map<String, String> params = new LinkedHashMap<>();

    public IntentParam() {
    }

    public IntentParam(Map<String, String> map) {
        params.putAll(map);
    }

    public IntentParam add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
