/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a dialog with year and
 * month wheels (NumberPicker) kept within the range; submit hands the first day of the picked month
 * to onTimeSelect. Views carry the tags "cancel", "submit", "year" and "month".
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder b;
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Context context = b.context;
        start = b.startDate != null ? b.startDate : at(1900, 0);
        end = b.endDate != null ? b.endDate : at(2100, 11);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(context, b.cancelText, b.cancelColor, "cancel");
        TextView submit = button(context, b.submitText, b.submitColor, "submit");
        View space = new View(context);
        title.addView(cancel);
        title.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(submit);
        root.addView(title);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(context, wheels, "year", b.labels[0], b.type[0]);
        month = wheel(context, wheels, "month", b.labels[1], b.type[1]);
        root.addView(wheels);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        updateMonths();
        month.setValue(date.get(Calendar.MONTH) + 1);
        year.setOnValueChangedListener((p, o, n) -> updateMonths());

        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            updateMonths();
            dialog.dismiss();
            if (b.listener != null) {
                // The time of day is midnight too, since at clears the calendar; the real picker
                // builds the date from all its wheels, day and time included.
                b.listener.onTimeSelect(at(year.getValue(), month.getValue() - 1).getTime(), v);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /** Months of the chosen year that lie within the range (1-based). */
    private void updateMonths() {
        int y = year.getValue();
        month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        month.setWrapSelectorWheel(b.cyclic);
    }

    private NumberPicker wheel(Context context, LinearLayout parent, String tag, String label, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setTag(tag);
        picker.setWrapSelectorWheel(b.cyclic);
        TextView text = new TextView(context);
        text.setText(label);
        if (!shown) {
            picker.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }
        parent.addView(picker);
        parent.addView(text);
        return picker;
    }

    private static TextView button(Context context, String text, int color, String tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(40, 30, 40, 30);
        view.setTag(tag);
        return view;
    }

    private static Calendar at(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, 1);
        return c;
    }
}
