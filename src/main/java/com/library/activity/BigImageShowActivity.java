/*
 * Full-screen viewer for a single image given by the "url" extra. It loads the image through
 * GlideUtil into a zoomable PhotoView, with a default drawable passed along, and a tap on the
 * photo closes the screen with BaseActivity's slide animation.
 */
package com.library.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.library.R;
import com.library.utils.glide.GlideUtil;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;

public class BigImageShowActivity extends BaseActivity {

    private String mImageUrl;
    private PhotoView pv;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // When the intent has no extras this is never called, so mImageUrl stays null.
        mImageUrl = bundle.getString("url");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_big_image_show;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Runs inside onCreate after the layout is set, hiding the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        pv = (PhotoView) findViewById(R.id.pv);
        // A tap on the photo finishes through BaseActivity.finish, so it uses the slide-right
        // animation.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        GlideUtil.loadPicture(
                mImageUrl,
                new GlideDrawableImageViewTarget(pv) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Shows whatever error drawable Glide supplies in place of the image.
                        view.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // The animation argument is not passed on, so the image appears without a
                        // transition. The superclass sets the image and starts a GIF.
                        super.onResourceReady(resource, null);
                    }
                },
                R.drawable.default_image
        );
    }
}
