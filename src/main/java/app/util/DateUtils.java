package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time as "yyyy-MM-dd HH:mm:ss" text (the map's refresh time label).
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date now() {
        return new Date();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text of the date in the device's time zone, or null for a null date.
     */
    public static String format(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
