/*
 * Connects MyOrderDetailActivity's seven annotated text fields to views in the inflated layout,
 * then clears them again. The constructor looks up each id under source, and unbind nulls the
 * fields and the stored target, so a second unbind throws.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // description string names the field in that error.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderBn = Utils.findRequiredViewAsType(source, R.id.tv_order_bn, "field 'tvOrderBn'", TextView.class);
    target.tvConsultationType = Utils.findRequiredViewAsType(source, R.id.tv_consultation_type, "field 'tvConsultationType'", TextView.class);
    target.tvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'tvTalkTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvAccountEntry = Utils.findRequiredViewAsType(source, R.id.tv_account_entry, "field 'tvAccountEntry'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTime = null;
    target.tvOrderBn = null;
    target.tvConsultationType = null;
    target.tvTalkTime = null;
    target.tvOrderAmount = null;
    target.tvAccountEntry = null;
    target.tvEvaluate = null;

    // Dropping the target reference lets the activity be released even if this binding object is
    // still held.
    this.target = null;
  }
}
