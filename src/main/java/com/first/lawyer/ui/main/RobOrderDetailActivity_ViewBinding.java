/*
 * Binds RobOrderDetailActivity's seven text fields to views in the source by id and sends clicks
 * on the back view to the activity's onClick. The back view has no activity field, so it is kept
 * in backView for unbind. unbind removes that listener and nulls every field and target, and it
 * throws if called a second time.
 */
package com.first.lawyer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class RobOrderDetailActivity_ViewBinding<T extends RobOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the back view, kept so unbind can clear its listener.
   */
  private View backView;

  @UiThread
  public RobOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderBn = Utils.findRequiredViewAsType(source, R.id.tv_order_bn, "field 'tvOrderBn'", TextView.class);
    target.tvConsultationType = Utils.findRequiredViewAsType(source, R.id.tv_consultation_type, "field 'tvConsultationType'", TextView.class);
    target.tvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'tvTalkTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvAccountEntry = Utils.findRequiredViewAsType(source, R.id.tv_account_entry, "field 'tvAccountEntry'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // A missing tv_back id makes binding fail here, and the description names the onClick method
    // the view feeds.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTime = null;
    target.tvOrderBn = null;
    target.tvConsultationType = null;
    target.tvTalkTime = null;
    target.tvOrderAmount = null;
    target.tvAccountEntry = null;
    target.tvEvaluate = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view reference is cleared.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
