/*
 * Shows a loading dialog made of a single reminder text line, which cannot be closed by touching
 * outside it; show(boolean) also chooses whether the back key cancels it.
 */
package com.library.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.R;

/**
 * 加载弹出框。主要用于数据加载
 */

public class DialogLoading extends Dialog {
    private Context mContext;
    TextView tvRemind;

    public DialogLoading(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        // The layout is inflated with no parent, so layout params on its XML root are not applied.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        tvRemind = (TextView) view.findViewById(R.id.tv_remind);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 加载提示语
     */
    public void setText(String text) {
        if (tvRemind != null) {
            tvRemind.setText(text);
        }
    }

    /**
     * Cancelability is set before showing, so show(false) leaves the back key unable to close the
     * dialog.
     */
    public void show(boolean canCancel) {
        setCancelable(canCancel);
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
