/*
 * Reads the system status bar height in pixels by looking up the platform's dimen resource by
 * name.
 */
package com.library.utils;

import android.content.Context;

public class Dp2PxUtil {

    /**
     * The platform's status_bar_height, 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
