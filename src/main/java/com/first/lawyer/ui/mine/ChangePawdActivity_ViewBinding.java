/*
 * Connects ChangePawdActivity's three password fields to the layout and routes the confirm button
 * to the activity's onClcik handler. The constructor looks up each view and attaches a listener,
 * keeping the button in a field. unbind nulls the fields, detaches the listener and clears target,
 * and throws if it is called again.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class ChangePawdActivity_ViewBinding<T extends ChangePawdActivity> implements Unbinder {
  protected T target;

  private View view2131231089;

  @UiThread
  public ChangePawdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or its view is not an EditText; the
    // quoted text names the field in that error.
    target.etOldPawd = Utils.findRequiredViewAsType(source, R.id.et_old_pawd, "field 'etOldPawd'", EditText.class);
    target.etNewPawd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pawd1, "field 'etNewPawd1'", EditText.class);
    target.etNewPawd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pawd2, "field 'etNewPawd2'", EditText.class);
    // The quoted method name matches the handler as it is spelled on the activity and is used only
    // in the error text if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClcik'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPawd = null;
    target.etNewPawd1 = null;
    target.etNewPawd2 = null;

    // Detaching the listener before dropping the reference stops the button from calling into the
    // activity after unbind.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;

    this.target = null;
  }
}
