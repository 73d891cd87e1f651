/*
 * Input checks; isMobile is false for null and otherwise needs the entire string to match
 * APPUrl.REGEX_MOBILEPHONE.
 */
package com.project.bhpolice.utils;

import com.project.bhpolice.bean.APPUrl;

public class StringUtil {

    /**
     * null 或空串
     */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 手机号格式
     */
    public static boolean isMobile(String s) {
        return s != null && s.matches(APPUrl.REGEX_MOBILEPHONE);
    }
}
