/*
 * An eager singleton whose every call hands DefaultShared the context from
 * BHApplication.getContext, which stays null until BHApplication.onCreate runs.
 */
package com.project.bhpolice.utils;

import com.project.bhpolice.commonality.BHApplication;

/**
 * 本地存储：全应用一个配置文件，存取交给 DefaultShared。
 */
public class SharedPreUtils {

    private static final SharedPreUtils sInstance = new SharedPreUtils();

    private SharedPreUtils() {
    }

    public static SharedPreUtils getInstance() {
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return DefaultShared.getStringValue(BHApplication.getContext(), key, defValue);
    }

    public void putString(String key, String value) {
        DefaultShared.putStringValue(BHApplication.getContext(), key, value);
    }

    public void sharedPreClear() {
        DefaultShared.clear(BHApplication.getContext());
    }
}
