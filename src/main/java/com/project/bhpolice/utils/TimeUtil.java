/*
 * Formats and parses times in the single pattern yyyy-MM-dd HH:mm:ss and turns second or
 * millisecond counts into Chinese day, hour, minute and second text.
 */
package com.project.bhpolice.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：tag 只用来标明调用者，同 AppLog。
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getStrDate(Class<?> tag) {
        // Creating a SimpleDateFormat per call means no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * 两个 getStrDate 时间之间的秒数；无法解析时为 0
     */
    public static int getTimeExpend(Class<?> tag, String start, String end) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) {
            AppLog.warn(tag, "unparsable time: %s - %s", start, end);
            return 0;
        }
        // The result is negative when end is before start.
        return (int) ((endDate.getTime() - startDate.getTime()) / 1000);
    }

    /**
     * 以时分秒为单位
     */
    public static String getTimeExpendToString(int seconds) {
        // Leading zero units are dropped but inner ones are kept: 3725 gives 1时2分5秒, 3605 gives
        // 1时0分5秒, and 5 gives 5秒.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        return sb.append(secs).append("秒").toString();
    }

    /**
     * 毫秒转成天时分秒
     */
    public static String formatTimeTOdhms(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        // 90061000 ms is 90061 s, which is one day plus 3661 s, giving 1天1时1分1秒.
        String hms = getTimeExpendToString((int) (seconds % 86400));
        return days > 0 ? days + "天" + hms : hms;
    }

    public static Date stringtoDate(String s) {
        Date date = parse(s);
        // Unparsable or empty input falls back to the epoch, Date(0), rather than null.
        return date != null ? date : new Date(0);
    }

    private static Date parse(String s) {
        if (StringUtil.isNull(s)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
