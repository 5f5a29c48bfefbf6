package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image, handed on to de.hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
