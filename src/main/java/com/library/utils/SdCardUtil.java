package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder on external storage, or the internal one when there is no SD card.
 */
public class SdCardUtil {

    public static void initFileDir(Context context) {
        new File(getExternalCacheDir(context)).mkdirs();
    }

    /**
     * The path ends with a separator, so a name can be appended.
     */
    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
