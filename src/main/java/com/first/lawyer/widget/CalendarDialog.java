/*
 * Shows one MaterialCalendarView dialog and passes the user's date picks and month scrolls to an
 * OnDateCallBack that the caller sets. showCalendarDialog keeps the shown fragment in a static
 * field, and the fragment clears that field in onDestroy. So at most one dialog at a time exists
 * through this path. The calendar widget exists only after onViewCreated has run, which decides
 * when setSelectedDate takes effect.
 */
package com.first.lawyer.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.first.lawyer.R;
import com.library.activity.BaseActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

/**
 * Keeps the shown fragment until it is destroyed.
 */
public class CalendarDialog {

    /**
     * The shown dialog, or null; being static, it also keeps the fragment's activity reachable
     * until cleared.
     */
    private static SimpleCalendarDialogFragment mSimpleCalendarDialogFragment;

    /**
     * Shows a new fragment under the tag "calendar" and returns it, so the caller can set the
     * callback. While one is still shown, that one is returned and not added again.
     */
    public static SimpleCalendarDialogFragment showCalendarDialog(BaseActivity mActivity) {
        if (mSimpleCalendarDialogFragment == null) {
            mSimpleCalendarDialogFragment = new SimpleCalendarDialogFragment();
            mSimpleCalendarDialogFragment.show(mActivity.getSupportFragmentManager(), "calendar");
        }
        return mSimpleCalendarDialogFragment;
    }


    /**
     * 日历弹窗
     */
    public static class SimpleCalendarDialogFragment extends DialogFragment implements OnDateSelectedListener {

        MaterialCalendarView widget;
        /**
         * Set by the caller after showCalendarDialog returns; every event checks it for null, so
         * events before it is set are dropped.
         */
        OnDateCallBack callBack;

        public void setOnDateCallBack(OnDateCallBack onDateCallBack) {
            callBack = onDateCallBack;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_calendar, container, false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Lets go of the closed dialog and its activity; the next call shows a new one.
            if (mSimpleCalendarDialogFragment == this) {
                // Cleared only while this is still the stored fragment, so an older instance being
                // destroyed cannot drop a newer one.
                mSimpleCalendarDialogFragment = null;
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            widget = (MaterialCalendarView) view.findViewById(R.id.calendarView);
            widget.setOnDateChangedListener(this);
            widget.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    if (callBack != null) {
                        callBack.onMonthCallBack(date);
                    }
                }
            });
        }

        /**
         * Does nothing until onViewCreated has found the widget; DialogFragment.show commits
         * asynchronously, so a call straight after showing a new dialog is lost.
         */
        public void setSelectedDate(@Nullable CalendarDay calendarDay) {
            if (widget == null) {
                return;
            }
            widget.setSelectedDate(calendarDay);
        }

        @Override
        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            if (callBack != null) {
                callBack.onDateCallBack(date);
            }
        }

        /**
         * 日期回调接口
         */
        public interface OnDateCallBack {
            /***
             * 时间选择回调
             * @param date
             */
            void onDateCallBack(CalendarDay date);

            /**
             * 日历滚动回调
             * @param date
             */
            void onMonthCallBack(CalendarDay date);
        }
    }
}
