/*
 * Formats dates as text, building a new SimpleDateFormat on every call so that no formatter is
 * shared between threads.
 */
package jnpf.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static String dateNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * yyyy-MM-dd
     */
    public static String daFormat(Date date) {
        // A null date stays null here, whereas daFormatStr turns null into an empty string.
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String daFormatStr(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }
}
