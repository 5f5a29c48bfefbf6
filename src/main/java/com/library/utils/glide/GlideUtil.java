package com.library.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Image loading through Glide 3. resId is shown while loading and when the load fails. Loads are
 * tied to the application: network answers can land after their screen was destroyed (a turned
 * phone), where Glide.with(activity) throws.
 */
public class GlideUtil {

    /**
     * Builds Glide's shared instance once, at start.
     */
    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }

    /**
     * Both forms load without the crossfade: a round view would keep its first frame, the placeholder
     * (CircleImageView), or throw on the crossfade's TransitionDrawable (SelectableRoundedImageView).
     */
    public static void loadPicture(String url, ImageView iv) {
        Glide.with(iv.getContext().getApplicationContext()).load(url).dontAnimate().into(iv);
    }

    public static void loadPicture(String url, ImageView iv, int resId) {
        Glide.with(iv.getContext().getApplicationContext()).load(url).placeholder(resId).error(resId).dontAnimate().into(iv);
    }

    public static void loadPicture(String url, ImageViewTarget<GlideDrawable> target, int resId) {
        Glide.with(target.getView().getContext().getApplicationContext()).load(url).placeholder(resId).error(resId).into(target);
    }
}
