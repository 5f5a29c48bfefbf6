/*
 * Fills the five TextView fields of MyOrderAdapter.Viewholder from a row view and clears them
 * again on unbind. Each lookup requires its id to exist as a TextView, so the item layout must
 * contain all five ids.
 */
package com.first.lawyer.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class MyOrderAdapter$Viewholder_ViewBinding<T extends MyOrderAdapter.Viewholder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderAdapter$Viewholder_ViewBinding(T target, View source) {
    this.target = target;

    // The id tv_order_bn is written to the field spelled tvOrderbn, so renaming that field means
    // changing this assignment and the clearing in unbind as well.
    target.tvOrderbn = Utils.findRequiredViewAsType(source, R.id.tv_order_bn, "field 'tvOrderbn'", TextView.class);
    target.tvEvaluateRate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_rate, "field 'tvEvaluateRate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a repeat call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer references its row views after unbinding.
    target.tvOrderbn = null;
    target.tvEvaluateRate = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvPayType = null;

    this.target = null;
  }
}
