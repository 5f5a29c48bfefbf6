/*
 * Builds a bottom action sheet as a plain Dialog whose content is made in code: a white panel with
 * an optional grey title and one row per entry, and a separate cancel row below it. Each clickable
 * row closes the dialog and then reports its position to the listener. The sheet appears only when
 * show() is called, which also pins the window to the bottom, stretches it to full width and sets
 * its animation.
 */
package com.library.widget.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.R;
import com.library.utils.CheckUtil;

/**
 * A sheet of choices at the bottom of the screen: the title (when not empty), the entries, and the
 * cancel entry apart below. Positions count the entries; cancel reports -1. The message and the
 * destructive entries are not shown.
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final Dialog mDialog;
    private final OnItemClickListener mListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        mListener = listener;
        mDialog = new Dialog(context, R.style.Dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // pad is 10dp. It keeps the sheet off the screen's sides and bottom and also separates the
        // cancel row from the panel above it.
        int pad = dp(context, 10);
        root.setPadding(pad, 0, pad, pad);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        root.addView(sheet);
        if (!CheckUtil.isNull(title)) {
            sheet.addView(item(context, title, Color.parseColor("#999999"), -2));
        }
        // Entries are numbered from 0 in array order. With null others, the panel holds only the
        // title.
        int position = 0;
        if (others != null) {
            for (String s : others) {
                sheet.addView(item(context, s, Color.parseColor("#333333"), position++));
            }
        }
        if (!CheckUtil.isNull(cancel)) {
            TextView tvCancel = item(context, cancel, Color.parseColor("#333333"), -1);
            tvCancel.setBackgroundColor(Color.WHITE);
            // Unlike the other rows, which only have a 48dp minimum height, the cancel row has a
            // fixed 48dp height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
            lp.topMargin = pad;
            root.addView(tvCancel, lp);
        }
        mDialog.setContentView(root);
    }

    /**
     * A row; position -2 is a label that does not react.
     */
    private TextView item(Context context, String text, int color, final int position) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == -2 ? 13 : 16);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(context, 48));
        // The title row gets no click listener, so tapping it neither closes the sheet nor reports
        // anything.
        if (position != -2) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes on every tap, before the listener runs, even when no
                    // listener is set.
                    mDialog.dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(AlertView.this, position);
                    }
                }
            });
        }
        return tv;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounded to nearest. For example, 10dp at density 1.25 gives 12.5
        // + 0.5 = 13.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
    }
}
