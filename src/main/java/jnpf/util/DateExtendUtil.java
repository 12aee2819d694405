/*
 * Static helpers for calendar dates: listing the months a range covers, and converting between
 * Date and LocalDate in the system default time zone.
 */
package jnpf.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateExtendUtil {

    // 获得两个日期之间的月份集合
    public static List<String> getMonthBetween(LocalDate minDate, LocalDate maxDate, DateTimeFormatter dateTimeFormatter) {
        // If either bound is null, the result is an empty list rather than an exception.
        if (maxDate == null || minDate == null) {
            return new ArrayList<>();
        }
        ArrayList<String> result = new ArrayList<>();
        LocalDate temp = minDate;
        // A month counts when its first day is not after maxDate. For a start in mid-January and
        // an end on the first of March, this gives January, February and March.
        while (!temp.withDayOfMonth(1).isAfter(maxDate)) {
            result.add(temp.format(dateTimeFormatter));
            temp = temp.plusMonths(1);
        }
        return result;
    }

    //LocalDate 转 date
    public static Date getDateByLocalDate(LocalDate localDate){
        // Uses midnight in the JVM's default zone, so the resulting instant depends on where the
        // server runs.
        return Date.from(localDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

    //Date转 LocalDate
    public static LocalDate getLocalDateByDate(Date date){
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

}
