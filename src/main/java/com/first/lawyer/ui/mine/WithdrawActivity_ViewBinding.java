/*
 * Connects WithdrawActivity's annotated fields and click handler to views found under a root view,
 * and later undoes that. The constructor looks up the three section and input views and the two
 * buttons, keeping the buttons so unbind can detach their listeners. Both buttons send taps into
 * the same target.onClick, which switches on the view id. unbind may run only once, since a second
 * call throws.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the withdraw button's listener.
   */
  private View view2131231140;

  /**
   * Kept only so unbind can remove the finish button's listener.
   */
  private View view2131231096;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the stated type, so the layout must contain all
    // three views; the quoted text names the field being bound.
    target.llHasOneReturn = Utils.findRequiredViewAsType(source, R.id.ll_has_one_return, "field 'llHasOneReturn'", LinearLayout.class);
    target.llNoReturn = Utils.findRequiredViewAsType(source, R.id.ll_no_return, "field 'llNoReturn'", LinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131231140 = view;
    // A debouncing listener ignores rapid repeat taps, which keeps a double tap from sending two
    // withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131231096 = view;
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
    // target is nulled at the end of the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHasOneReturn = null;
    target.llNoReturn = null;
    target.etAmount = null;

    // Removing the listeners stops the buttons from holding references back to the activity.
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;

    this.target = null;
  }
}
