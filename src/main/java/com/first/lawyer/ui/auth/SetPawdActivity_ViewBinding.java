/*
 * Connects SetPawdActivity's two password fields to their layout views and routes clicks on the
 * confirm view to the activity's onClick. unbind clears those fields and the confirm listener, and
 * a second call throws.
 */
package com.first.lawyer.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class SetPawdActivity_ViewBinding<T extends SetPawdActivity> implements Unbinder {
  protected T target;

  private View tvConfirm;

  @UiThread
  public SetPawdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPawd1 = Utils.findRequiredViewAsType(source, R.id.et_pawd1, "field 'etPawd1'", EditText.class);
    target.etPawd2 = Utils.findRequiredViewAsType(source, R.id.et_pawd2, "field 'etPawd2'", EditText.class);
    // The confirm view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPawd1 = null;
    target.etPawd2 = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
