package app.base.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between dates and "yyyy-MM-dd" text.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Parses "yyyy-MM-dd"; unpadded text such as "2018-3-5" is accepted too. Null or text in
     * another form gives null.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd" text of the date, or null for a null date.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
