package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners, handed on to com.joooonho's SelectableRoundedImageView.
 */
public class SelectableRoundedImageView extends com.joooonho.SelectableRoundedImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
