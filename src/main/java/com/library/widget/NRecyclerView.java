/*
 * Makes a RecyclerView that measures to the full height of its content rather than to its parent's
 * limit.
 */
package com.library.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NRecyclerView extends RecyclerView {
    public NRecyclerView(Context context) {
        super(context);
    }

    public NRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Let the list take the full height of its content
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
