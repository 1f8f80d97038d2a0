package com.torverio.lamj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * mSP is static and shared. init must run before any save or get, or mSP is null.
 */
public class SpUtils {
    private static SharedPreferences mSP;
    private static SpUtils instance;

    private SpUtils() {
    }


    /**
     * Lazily creates the single instance; the second check inside the lock stops two threads from
     * both creating one.
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SharedPreferences
     *
     * @param context
     * @param spName  保存配置文件的名称
     */
    public void init(Context context, String spName) {
        // Calling init again redirects every later read and write to the new file.
        mSP = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存int类型的数据
     *
     * @param key
     * @param value
     */
    public void saveValue(String key, int value) {
        // commit writes synchronously and blocks the caller; its success result is ignored.
        mSP.edit().putInt(key, value).commit();
    }

    /**
     * 保存float类型的数据
     *
     * @param key
     * @param value
     */
    public void saveValue(String key, float value) {
        mSP.edit().putFloat(key, value).commit();
    }

    /**
     * 保存Strinig类型的数据
     *
     * @param key
     * @param value
     */
    public void saveValue(String key, String value) {
        mSP.edit().putString(key, value).commit();
    }

    /**
     * 保存boolean类型的数据
     *
     * @param key
     * @param value
     */
    public void saveValue(String key, boolean value) {
        mSP.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存long类型的数据
     *
     * @param key
     * @param value
     */
    public void saveValue(String key, long value) {
        mSP.edit().putLong(key, value).commit();
    }

    /**
     * 获取int类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public int getValue(String key, int defaultValue) {
        // Returns defaultValue when the key is absent. Reading a key stored with another type
        // throws ClassCastException.
        return mSP.getInt(key, defaultValue);
    }

    /**
     * 获取Stirng类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public String getValue(String key, String defaultValue) {
        return mSP.getString(key, defaultValue);
    }

    /**
     * 获取float类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public float getValue(String key, float defaultValue) {
        return mSP.getFloat(key, defaultValue);
    }

    /**
     * 获取boolean类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getValue(String key, boolean defaultValue) {
        return mSP.getBoolean(key, defaultValue);
    }

    /**
     * 获取long类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public long getValue(String key, long defaultValue) {
        return mSP.getLong(key, defaultValue);
    }
}
