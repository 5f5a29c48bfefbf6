/*
 * Wires the tv_back view to WithdrawStatusActivity.onClick through a debounced listener. On unbind
 * it removes that listener and drops the target. No fields are injected, only the click handler.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class WithdrawStatusActivity_ViewBinding<T extends WithdrawStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View view2131231083;

  @UiThread
  public WithdrawStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131231083 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131231083.setOnClickListener(null);
    view2131231083 = null;

    this.target = null;
  }
}
