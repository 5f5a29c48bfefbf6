/*
 * Stand-in for the image selector's loader (com.yuyh.library.imgsel): the app's way of showing a
 * picture file in an ImageView, used by ImgSelActivity's rows.
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
