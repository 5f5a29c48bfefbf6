/*
 * Builds a modal confirm-style dialog from a title, a message and up to two button labels, hiding
 * the title row or buttons that have no text. Each button dismisses the dialog and then calls the
 * matching Callback method, if one is set. The public setters change visibility or text colour
 * after construction, so they depend on the constructor having looked up the views.
 */
package com.library.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.R;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;

/**
 * 自定义弹出框 如：确认、取消
 */

public class CustomDialog extends Dialog {
    private BaseActivity activity;
    private Callback callback;
    private View lineTop;
    private View lineBottom;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;

    public CustomDialog(BaseActivity activity, String title, String content, String[] btns) {
        super(activity, R.style.Dialog);
        this.activity = activity;

        // When the activity is already finishing, the constructor stops here, so no content view
        // is set and every view field stays null.
        if (activity.isFinishing()) {
            return;
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_custome);
        ButterKnife.bind(this);

        lineTop = findViewById(R.id.line_top);
        lineBottom = findViewById(R.id.line_bottom);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);

        // The title and its top divider are shown or hidden together, so no divider is left above
        // an empty title.
        if (CheckUtil.isNull(title)) {
            tvTitle.setVisibility(View.GONE);
            lineTop.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            lineTop.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!CheckUtil.isNull(content)) {
            tvContent.setText(content);
        }
        // Labels map as follows: two or more means btns[0] goes left and btns[1] goes right, with
        // extras ignored; one means only the right button shows, labelled btns[0]; none hides both
        // buttons.
        if (btns.length > 0) {
            if (btns.length > 1) {
                tvLeft.setText(btns[0]);
                tvRight.setText(btns[1]);
            } else {
                tvLeft.setVisibility(View.GONE);
                tvRight.setText(btns[0]);
            }
        } else {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }

        initListener();
    }

    private void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it closes even when no
                // callback is set.
                dismiss();
                if (callback != null) {
                    callback.leftCallback();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.rightCallback();
                }
            }
        });
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), overriding the choice the
     * constructor made from the title.
     */
    public void setTitleIfVISIBLE(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setLineTopIfVisible(int visibility) {
        lineTop.setVisibility(visibility);
    }

    public void setLineBottomIfVisible(int visibility) {
        lineBottom.setVisibility(visibility);
    }

    public void setLeftTetColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setRightTetColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * The field is read at click time, so a callback set after construction or after show() still
     * receives clicks.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void leftCallback();

        void rightCallback();
    }
}
