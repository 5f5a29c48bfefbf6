/*
 * Stand-in for the image selector's navigator (com.yuyh.library.imgsel): opens the camera
 * stand-in for a result.
 */
package com.yuyh.library.imgsel.widget;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.ISCameraActivity;
import com.yuyh.library.imgsel.ISCameraConfig;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class), requestCode);
    }
}
