/*
 * Connects ServiceCompletionActivity's view fields and its click handler to the inflated layout.
 * The constructor looks up the text field and the checkbox, then attaches listeners to the confirm
 * and problem buttons, and both listeners call target.onClick. The two View fields keep those
 * buttons so unbind can detach the listeners. unbind reverses every step and may run only once per
 * binding.
 */
package com.first.lawyer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class ServiceCompletionActivity_ViewBinding<T extends ServiceCompletionActivity> implements Unbinder {
  protected T target;

  private View view2131231089;

  private View view2131231101;

  @UiThread
  public ServiceCompletionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231089 = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have_problem, "method 'onClick'");
    view2131231101 = view;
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
    // A second unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.cbStatus = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks that reach the activity.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
