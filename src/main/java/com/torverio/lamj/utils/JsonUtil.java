package com.torverio.lamj.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through fastjson; keys are the beans' property names.
 */
public class JsonUtil {

    /**
     * Null for null, empty or unparsable JSON.
     */
    public static <T> T fromJsonString(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * An empty list for null, empty or unparsable JSON.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, cls);
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
