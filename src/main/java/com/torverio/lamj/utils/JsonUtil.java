package com.torverio.lamj.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON through fastjson; keys are the beans' property names.
 */
public class JsonUtil {

    /**
     * Null for null, empty or unparsable JSON.
     */
    public static <T> T fromJsonString(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }
}
