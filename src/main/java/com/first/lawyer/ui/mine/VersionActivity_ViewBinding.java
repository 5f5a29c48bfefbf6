/*
 * Wires VersionActivity's two text fields to the views tv_version and tv_time. It fails at once if
 * either view is missing or is not a TextView. unbind nulls both fields and the target, and it may
 * run only once.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VersionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the view is absent.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.tvTime = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
