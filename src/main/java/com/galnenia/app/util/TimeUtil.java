/*
 * Formats and parses times and durations. formatTimestamp uses a fixed GMT+8 clock, while
 * formatDate, parseDateTime and formatDateTime use the device's default time zone. parseDateTime
 * and formatDateTime share the "yyyy-MM-dd HH:mm:ss" layout, so one reads what the other writes in
 * the same zone.
 */
package com.galnenia.app.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    //获取当前时间
    public static Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static String formatInt(int value) {
        // Pads values below 10 with one zero. Example: 7 gives "07", and 12 stays "12".
        return (value < 10 ? "0" : "")+value;
    }
    public static String formatTimestamp(long timestamp) {
        // Fixed GMT+8 regardless of device zone. Example: timestamp 0 gives "01 08:00:00".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(timestamp);

        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String time = "";
        // Only the day and the time are output, as "dd HH:mm:ss".
        time += String.valueOf(day).length() == 1 ? ("0" + day) : String.valueOf(day);
        time += " ";
        time += String.valueOf(hour).length() == 1 ? ("0" + hour) : String.valueOf(hour);
        time += ":";
        time += String.valueOf(minute).length() == 1 ? ("0" + minute) : String.valueOf(minute);
        time += ":";
        time += String.valueOf(second).length() == 1 ? ("0" + second) : String.valueOf(second);
        return time;
    }

    /**
     * A remaining time in milliseconds as days, hours, minutes and seconds; zero or less gives the
     * closed text. A null argument throws on unboxing.
     */
    public static String formatRemaining(Long remain) {
        if (remain <= 0) return "交易关闭";
        long seconds = remain / 1000;
        String result = "还剩";
        // Example: 90061000 ms is 90061 s, giving "还剩1天01时01分01秒". Days are not padded.
        result += seconds / 86400 + "天";
        result += formatInt((int) (seconds / 3600 % 24)) + "时";
        result += formatInt((int) (seconds / 60 % 60)) + "分";
        result += formatInt((int) (seconds % 60)) + "秒";
        return result;
    }
   public static String timeLeftFrom(String endTime) {
        String dateStr = "";
        // An unparsable end time gives 0, so the result becomes the time since the epoch.
        Long stop = TimeUtil.parseDateTime(endTime);
        // abs makes a past end time show the elapsed time since it ended. An exact match gives "".
        Long remain = Math.abs(stop-TimeUtil.currentTimeMillis());
        if (remain>0) {
            long s = remain / 1000;
            // Example: 93784000 ms prints "01 02:03:04". Days above 99 take three digits.
            dateStr = formatInt((int) (s / 86400)) + " " + formatInt((int) (s / 3600 % 24)) + ":"
                    + formatInt((int) (s / 60 % 60)) + ":" + formatInt((int) (s % 60));
        }
        return dateStr;
    }

    public static String formatDate(Date date) {

        // Logs the millis, then formats as "yyyy-MM-dd" in the default zone.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        return formatter.format(date);
    }
    public static Long parseDateTime(String timeString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = simpleDateFormat.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0L stands for a parse failure, which callers cannot tell apart from the epoch itself.
        return date != null ? date.getTime() : 0L;
    }

    public static String formatDateTime(Long milliseconds) {
        String time = "";
        Calendar calendar = Calendar.getInstance();
        // Uses the default zone, so the output matches parseDateTime's input on the same device.
        calendar.setTimeInMillis(milliseconds);
        time = calendar.get(Calendar.YEAR) + "-";
        time += TimeUtil.formatInt(calendar.get(Calendar.MONTH)+1) + "-";
        time += TimeUtil.formatInt(calendar.get(Calendar.DAY_OF_MONTH)) + " ";
        time += TimeUtil.formatInt(calendar.get(Calendar.HOUR_OF_DAY)) + ":";
        time += TimeUtil.formatInt(calendar.get(Calendar.MINUTE)) + ":";
        time += TimeUtil.formatInt(calendar.get(Calendar.SECOND));
        return time;
    }
}
