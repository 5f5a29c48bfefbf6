package com.library.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Image loading through Glide 3. resId is shown while loading and when the load fails.
 */
public class GlideUtil {

    /**
     * Builds Glide's shared instance once, at start.
     */
    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }

    public static void loadPicture(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    public static void loadPicture(String url, ImageView iv, int resId) {
        Glide.with(iv.getContext()).load(url).placeholder(resId).error(resId).into(iv);
    }

    public static void loadPicture(String url, ImageViewTarget<GlideDrawable> target, int resId) {
        Glide.with(target.getView().getContext()).load(url).placeholder(resId).error(resId).into(target);
    }
}
