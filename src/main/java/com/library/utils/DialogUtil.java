/*
 * Shows a two-button confirm dialog on a BaseActivity and routes the left button to the listener's
 * onNegative and the right button to onPositive.
 */
package com.library.utils;

import com.library.activity.BaseActivity;
import com.library.widget.CustomDialog;

public class DialogUtil {

    /**
     * A CustomDialog with the message and two buttons: cancel on the left, confirm on the right.
     */
    public static void showConfirmDialog(BaseActivity activity, String message, String cancelText, String confirmText,
                                         final OnBtnClickListener listener) {
        // A finishing activity gets no dialog, so in that case neither listener method is ever
        // called.
        if (activity.isFinishing()) {
            return;
        }
        // The null second argument leaves the dialog without a title.
        CustomDialog dialog = new CustomDialog(activity, null, message, new String[]{cancelText, confirmText});
        dialog.setCallback(new CustomDialog.Callback() {
            @Override
            public void leftCallback() {
                listener.onNegative();
            }

            @Override
            public void rightCallback() {
                listener.onPositive();
            }
        });
        dialog.show();
    }

    public interface OnBtnClickListener {
        void onPositive();

        void onNegative();
    }
}
