/*
 * Draws a bar chart with one column per label, a strip yWidth wide on the left for ten scale
 * labels, and a band mXAxisHeight tall at the bottom for the labels. Each value is drawn as a
 * vertical gradient bar with its number above it. Callers set the labels and the values, then call
 * notifyDataSetChanged, which sizes the columns from the measured width and redraws. That call
 * must come after layout, since until then mXDelta is zero and all columns are drawn at one x.
 * Labels and values must have equal sizes, or only the outline is drawn.
 */
package com.first.lawyer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：柱状图view
 */
public class MyBarChartView1 extends View {
    // 柱状条默认（渐变）开始颜色
    private int mBarStartColor = Color.BLACK;
    // 柱状条默认（渐变）结束颜色
    private int mBarEndColor = Color.BLACK;
    // X轴刻度文本的颜色
    private int mXAxisTextColor = 0xff333333;
    // Y轴刻度文本的颜色
    private int mYAxisTextColor = 0xff333333;
    // X轴刻度文本的字体大小
    private float mXAxisTextSize = dp2px(14.741f);
    // Y轴刻度文本的字体大小
    private float mYAxisTextSize = dp2px(14.741f);
    // 文本和X轴的画笔
    private Paint mPaint;
    // 柱状条的画笔
    private Paint mBarPaint;
    // 图表的X轴标签
    private List<String> mXAxisLabels = new ArrayList<>();
    // 图表的数值
    private List<Integer> mYAxisValues = new ArrayList<>();
    // 图表的最大值
    private int mMaxValue;
    // 图表的最小值
    private int mMinValue = 0;
    // X轴刻度线的高度
    private float mXAxisHeight = dp2px(48.155f);
    // X轴的颜色
    private int mXAxisColor = 0xffc3d6e7;
    // 柱状条的宽度
    private float mBarWidth = dp2px(31.448f);
    /**
     * Width of one column: (measured width - yWidth) / label count, e.g. (700 - 100) / 3 = 200 px.
     */
    private float mXDelta;
    /**
     * Height of one of the yNums steps above the bottom band.
     */
    private float mYDelta;
    /**
     * Number of scale labels and the divisor that sets the scale step.
     */
    private int yNums = 10;
    private float yWidth = dp2px(34.396f);
    private Path mPath;

    public MyBarChartView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);
        mPaint.setTextSize(mXAxisTextSize);
        mPath = new Path();
    }

    public MyBarChartView1(Context context) {
        this(context, null);
    }

    public MyBarChartView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mXAxisLabels == null || mYAxisValues == null || mYAxisValues.size() != mXAxisLabels.size()) {
            return;
        }

        // Baseline of the bars at the top of the band; bar heights are fractions of it, so full
        // scale reaches y = 0.
        float startY = getHeight() - mXAxisHeight;
        // 画X轴刻度文本和柱状

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawPath(mPath, mPaint);

        // mPaint is still in STROKE style, so the band is an outline; colour and size are reset
        // before each use because mPaint also draws the text.
        mPaint.setColor(mXAxisColor);
        canvas.drawRect(0, getHeight() - mXAxisHeight, getWidth(), getHeight(), mPaint);


        for (int j = 0; j < mYAxisValues.size(); j++) {
            // 画X轴刻度文本
            mPaint.setColor(mXAxisTextColor);
            mPaint.setTextSize(mXAxisTextSize);
            // mXDelta * (size - (size - j)) equals mXDelta * j, so the label is centred in column
            // j: with mXDelta 200 and yWidth 100, column 1 centres at 100 + 200 + 100 = 400.
            canvas.drawText(mXAxisLabels.get(j), mXDelta * (mXAxisLabels.size() - (mXAxisLabels.size() - j)) + yWidth + mXDelta / 2 - mPaint.measureText(mXAxisLabels.get(j)) / 2, getHeight() - mXAxisHeight / 2 + mXAxisTextSize / 2, mPaint);

            // No bars while no value is above zero; values below mMinValue, kept at 0 by
            // setXAxisValues, get only their label.
            if (mMaxValue <= 0) {
                continue;
            } else if (mYAxisValues.get(j) < mMinValue) {
                continue;
            }
            // 画柱状
            mBarPaint.setStrokeWidth(mBarWidth);
            float x = mXDelta * (mXAxisLabels.size() - (mXAxisLabels.size() - j)) + mXDelta / 2 + yWidth;

            // The gradient ends value / max of startY above the baseline, using the raw maximum;
            // beyond that CLAMP holds the end colour.
            Shader shader = new LinearGradient(x, startY, x, startY - (mYAxisValues.get(j) * 1f - mMinValue) / (1f * (mMaxValue - mMinValue)) * startY, mBarStartColor, mBarEndColor, Shader.TileMode.CLAMP);

            mBarPaint.setShader(shader);
            float endY = 0;
            // 最大值达到yNums时，按放大后的刻度计算endY
            if (mMaxValue < yNums) {
                // If max < 10, the scale is 10, so a value of 4 reaches 40% of startY.
                endY = startY - mYAxisValues.get(j) * 1f / (yNums * 1f) * startY;
            } else {
                // The scale top is yNums * (max / yNums + 1) in integer division: max 25 gives 30,
                // so 25 rises 25/30 of startY; max 30 gives 40, always above max.
                endY = startY - mYAxisValues.get(j) * 1f / (yNums * 1f * (mMaxValue / yNums + 1)) * startY;
            }

            // A line stroked mBarWidth wide forms the bar, centred on the column.
            canvas.drawLine(x, startY, x, endY, mBarPaint);
            // 画柱状上的的数量显示
            mPaint.setColor(mYAxisTextColor);
            mPaint.setTextSize(mYAxisTextSize);
            // The count is centred over the bar, 20 px above its top.
            canvas.drawText("" + mYAxisValues.get(j), x - mPaint.measureText("" + mYAxisValues.get(j)) / 2, endY - 20, mPaint);

        }

        // 画Y轴刻度文本
        for (int k = 0; k < yNums; k++) {

            mPaint.setColor(mYAxisTextColor);
            mPaint.setTextSize(mYAxisTextSize);
            // k runs 0 to 9, from the baseline to a tenth below the top, and shows k below max 10,
            // else k times max / 10 + 1: max 25 gives 0, 3, ..., 27. x is the text's left edge.
            canvas.drawText(mMaxValue < yNums ? ("" + k) : ("" + (mMaxValue / yNums + 1) * k), yWidth / 2, startY - k * 1f / (yNums * 1f) * startY, mPaint);
        }
    }

    /**
     * Uses the measured size, so it only gives usable widths after measure; with no labels both
     * deltas keep their old values.
     */
    private void initParam() {
        if (mXAxisLabels.size() == 0) {
            return;
        }
        mXDelta = (getMeasuredWidth() - yWidth) / mXAxisLabels.size();
        mYDelta = (getMeasuredHeight() - mXAxisHeight) / yNums;
        LogUtil.e("__mXDelta__", mXDelta + "");
        LogUtil.e("__mYDelta__", mYDelta + "");
        LogUtil.e("__getMeasuredHeight__", getMeasuredHeight() + "");
        LogUtil.e("__getMeasuredWidth__", getMeasuredWidth() + "");
    }

    public void setXAxisLabels(List<String> xAxisLabels) {
        // Keeps the given list itself, so later changes to it show on the next draw.
        mXAxisLabels = xAxisLabels;
    }

    /**
     * Sets the bar values and recomputes mMaxValue from 0 upward; a null list keeps max at 0 and
     * makes onDraw return early.
     */
    public void setXAxisValues(List<Integer> xAxisValues) {
        mYAxisValues = xAxisValues;

        mMaxValue = 0;
        mMinValue = 0;
        if (mYAxisValues != null) {
            for (int value : mYAxisValues) {
                if (value > mMaxValue) {
                    mMaxValue = value;
                }
            }
        }
    }

    /**
     * Call after both setters and after layout, so column widths match the new data.
     */
    public void notifyDataSetChanged() {
        initParam();
        invalidate();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown colour string.
     */
    private int convertColor(String hexColor) {
        return Color.parseColor(hexColor);
    }

    private float dp2px(float dpVal) {
        // Field initialisers call this after the View constructor has run, so getResources is
        // already available.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
