/*
 * Reformats timestamp strings for display by passing a server pattern and a display pattern to the
 * inherited formatDateString.
 */
package co.brasazo.qhtv.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

import vn.app.base.util.DateTimeUtil;

public class AppDateTimeUtil extends DateTimeUtil {
    private static SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * A time of 14:30 on 5 January 2020 renders as 14h30  05/01/2020, with two spaces.
     */
    private static SimpleDateFormat newVideoFormat = new SimpleDateFormat("HH'h'mm  dd/MM/yyyy", Locale.US);

    public static String formatNewViewDateString(String data) {
        return formatDateString(data, serverFormat, newVideoFormat);
    }
}
