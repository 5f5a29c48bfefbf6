/*
 * Stand-in for Android-PickerView's listener (com.bigkoo.pickerview): told the picked date on submit.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
