package lib.core.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of a lease as days ("yyyy-MM-dd").
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    public static Date now() {
        return new Date();
    }

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Whole calendar days from start to end, negative when end comes first; the time of day is
     * ignored, e.g. 2018-05-01 23:00 to 2018-05-03 01:00 gives 2.
     */
    public static int daysBetween(Date start, Date end) {
        long startDay = dayStart(start);
        long endDay = dayStart(end);
        return (int) Math.round((endDay - startDay) / (24.0 * 60 * 60 * 1000));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
