package com.library.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image, handed on to chrisbanes' PhotoView 1.2.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
