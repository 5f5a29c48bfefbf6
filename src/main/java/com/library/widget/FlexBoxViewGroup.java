/*
 * Lays out child views as tags that wrap onto new rows when the next one would pass the available
 * width. onMeasure pads and measures each child at its natural size and totals the rows to get a
 * height. onLayout then repeats the same running-width walk to place each child. Spacing comes
 * from dp constants that the constructor converts to pixels once.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 存放标签的布局，自动换行
 */

public class FlexBoxViewGroup extends ViewGroup {
    private float density;
    private int PADDING_HOR;//内边距左右
    private int PADDING_VERTICAL;//内边距上下
    private int SIDE_MARGIN;//边距
    private int TEXT_MARGIN_H;//水平间距
    private int TEXT_MARGIN_V;//垂直间距

    public FlexBoxViewGroup(Context context) {
        this(context, null);
    }

    public FlexBoxViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexBoxViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // For example, at density 2, 19.655dp becomes (int)(39.31 + 0.5) = 39px.
        PADDING_HOR = dip2px(19.655f);
        PADDING_VERTICAL = dip2px(7.862f);
        SIDE_MARGIN = dip2px(0);
        TEXT_MARGIN_H = dip2px(14.625f);
        TEXT_MARGIN_V = dip2px(3.625f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = (r - l);
        int left = SIDE_MARGIN;
        // Rows are counted from 1 because a child's bottom is (h + TEXT_MARGIN_V) * lines, which
        // puts a TEXT_MARGIN_V gap above the first row.
        int lines = 1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (0 == i) {
                left += w;
            } else {
                left += (TEXT_MARGIN_H + w);
            }
            // Example with width 300, children each 100 wide and a gap of 15: the right edges run
            // 100 and 215, then 330 > 300 wraps the third child to a new row, where it spans 0 to
            // 100.
            if (left > width) {
                left = SIDE_MARGIN + w;
                lines++;
            }
            // Every child's height is used as the row height, so rows line up only when the tags
            // share one height.
            int top = (h + TEXT_MARGIN_V) * lines;
            child.layout((left - w), (top - h), left, top);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - (SIDE_MARGIN * 2);
        int childCount = getChildCount();
        int line = 1;
        int high = 0;
        // Each child adds its width and a gap, so starting one gap short leaves no gap after a
        // row's last child, as in onLayout.
        int lineWidth = -TEXT_MARGIN_H;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Padding is applied here on every measure pass, so any padding a child was given
            // elsewhere is overwritten.
            child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);
            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its natural size,
            // unbounded by the row width.
            child.measure(0, 0);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            lineWidth += (w + TEXT_MARGIN_H);
            if (lineWidth > width) {
                line++;
                lineWidth = w;
            }
            // The height reaches the lowest child's bottom, as onLayout places it. With h=40,
            // TEXT_MARGIN_V=4 and 3 lines it is 44*3+4 = 136.
            high = Math.max(high, ((h + TEXT_MARGIN_V) * line) + TEXT_MARGIN_V);
        }
        setMeasuredDimension(width, high);
    }

    private int dip2px(float dpValue) {
        return (int) (dpValue * this.density + 0.5F);
    }
}
