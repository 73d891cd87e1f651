package com.project.bhpolice.utils;

import android.content.Context;

import com.project.bhpolice.commonality.BHApplication;

/**
 * 本地存储：全应用一个配置文件，存取交给 DefaultShared。
 */
public class SharedPreUtils {

    private static SharedPreUtils sInstance;
    private final Context mContext;

    private SharedPreUtils(Context context) {
        mContext = context;
    }

    public static synchronized SharedPreUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreUtils(BHApplication.getContext());
        }
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return DefaultShared.getStringValue(mContext, key, defValue);
    }

    public void putString(String key, String value) {
        DefaultShared.putStringValue(mContext, key, value);
    }

    public void sharedPreClear() {
        DefaultShared.clear(mContext);
    }
}
