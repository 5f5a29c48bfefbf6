package com.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date parts as text; month and day have two digits ("03").
 */
public class DateUtil {

    public static String getNowTimeYear() {
        return parseToString(new Date(), "yyyy");
    }

    public static String getNowTimeMonth() {
        return parseToString(new Date(), "MM");
    }

    public static String getNowTimeDay() {
        return parseToString(new Date(), "dd");
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getNowTimes() {
        return parseToString(new Date(), "yyyy-MM-dd");
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNowTime() {
        return parseToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String parseToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
