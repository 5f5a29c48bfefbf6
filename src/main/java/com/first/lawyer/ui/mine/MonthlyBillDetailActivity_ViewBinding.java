/*
 * Fills MonthlyBillDetailActivity's seven text labels and its bar chart from the layout by id,
 * checking each view's type; this screen has no click listeners. unbind nulls those eight fields
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.first.lawyer.widget.MyBarChartView1;

public class MonthlyBillDetailActivity_ViewBinding<T extends MonthlyBillDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MonthlyBillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, makes the constructor
    // throw with the field named in its message.
    target.tvMonthOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", TextView.class);
    target.tvMonthAmountSunPay = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_sum_pay, "field 'tvMonthAmountSunPay'", TextView.class);
    target.tvMonthOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_sum, "field 'tvMonthOrderSum'", TextView.class);
    target.tvUserPay = Utils.findRequiredViewAsType(source, R.id.tv_user_pay, "field 'tvUserPay'", TextView.class);
    target.tvPalntformAdvancePay = Utils.findRequiredViewAsType(source, R.id.tv_palntform_advance_pay, "field 'tvPalntformAdvancePay'", TextView.class);
    target.tvPayArreas = Utils.findRequiredViewAsType(source, R.id.tv_pay_arreas, "field 'tvPayArreas'", TextView.class);
    target.tvNotPay = Utils.findRequiredViewAsType(source, R.id.tv_not_pay, "field 'tvNotPay'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", MyBarChartView1.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMonthOrderNum = null;
    target.tvMonthAmountSunPay = null;
    target.tvMonthOrderSum = null;
    target.tvUserPay = null;
    target.tvPalntformAdvancePay = null;
    target.tvPayArreas = null;
    target.tvNotPay = null;
    target.chart = null;

    // Nulling target last makes a second unbind call fail the check above instead of clearing the
    // fields again.
    this.target = null;
  }
}
