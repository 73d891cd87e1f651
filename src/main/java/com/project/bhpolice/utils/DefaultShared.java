/*
 * Wraps one private SharedPreferences file, named by SETTING, with static helpers that store and
 * read long, int, String and boolean values and remove one key or clear them all. Each call
 * fetches the preferences from the given Context. Every write is committed before returning, so a
 * read right after a put sees the new value.
 */
package com.project.bhpolice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认配置文件工具类
 */
public class DefaultShared {

    /**
     * Every helper uses this file, so keys from all helpers share one namespace, and a key reused
     * with another type clashes.
     */
    public static final String SETTING = "cn.org.celay";

    /**
     * 保存Long变量
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putLongValue(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        // commit blocks the calling thread until the data is written to disk and returns whether
        // it succeeded; that result is not used here.
        editor.commit();
    }

    /**
     * 保存int变量
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putIntValue(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 保存String变量
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putStringValue(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 保存boolean变量
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putBooleanValue(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取Long变量
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLongValue(Context context, String key, long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return sp.getLong(key, defaultValue);
    }

    /**
     * 获取int变量
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        // Before any putIntValue for a key, getIntValue(ctx, "count", 0) gives 0, the supplied
        // default.
        return sp.getInt(key, defaultValue);
    }

    /**
     * 获取boolean变量
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取String变量
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getStringValue(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        // Null is a valid defaultValue here and is returned for a missing key.
        return sp.getString(key, defaultValue);
    }

    /**
     * 清除
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the SETTING file, including keys written by any helper here, but
        // touches no other preferences file.
        editor.clear();
        editor.commit();
    }

    /**
     * 移除指定键
     *
     * @param context
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removing an absent key leaves the file unchanged, and the next get for that key returns
        // its default.
        editor.remove(key);
        editor.commit();
    }
}
