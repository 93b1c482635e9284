package vn.app.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeUtil {

    /**
     * Re-formats a date from one pattern to another; null or unreadable dates give an empty
     * string.
     */
    public static String formatDateString(String date, SimpleDateFormat fromFormat, SimpleDateFormat toFormat) {
        if (date == null) {
            return "";
        }
        try {
            return toFormat.format(fromFormat.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
