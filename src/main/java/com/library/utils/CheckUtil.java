package com.library.utils;

import java.util.Locale;

public class CheckUtil {

    /**
     * True for null, "" and blanks only.
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean checkEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Judged by the file extension.
     */
    public static boolean checkImage(String path) {
        if (isNull(path)) {
            return false;
        }
        String p = path.toLowerCase(Locale.US);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".bmp")
                || p.endsWith(".gif") || p.endsWith(".webp");
    }
}
