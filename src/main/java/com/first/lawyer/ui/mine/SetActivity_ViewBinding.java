/*
 * Binds SetActivity's keep-screen-on image into its field and attaches click forwarding to onClick
 * for that image and four rows. The rows only need listeners, so no target field is assigned for
 * them; this binding keeps each view so unbind can detach it. unbind nulls the one field, removes
 * all five listeners and clears the target.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * Five view references are kept here because only one of them has a matching field on the
   * activity.
   */
  private View ivKeepScreenOnView;
  private View rlChangePawdView;
  private View rlNewOrderRingtoneView;
  private View rlContinueOrderRingtoneView;
  private View rlVersionView;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_keep_screen_on, "field 'ivKeepScreenOn' and method 'onClick'");
    // castView throws if the keep-screen-on view is not an ImageView, which is the type the
    // activity's field expects.
    target.ivKeepScreenOn = Utils.castView(view, R.id.iv_keep_screen_on, "field 'ivKeepScreenOn'", ImageView.class);
    ivKeepScreenOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field is bound, yet a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_change_pawd, "method 'onClick'");
    rlChangePawdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_order_ling_ringtone, "method 'onClick'");
    rlNewOrderRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_continue_order_ling_ringtone, "method 'onClick'");
    rlContinueOrderRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivKeepScreenOn = null;

    // Detaching the listeners here stops clicks from reaching onClick after the target's field has
    // been nulled.
    ivKeepScreenOnView.setOnClickListener(null);
    ivKeepScreenOnView = null;
    rlChangePawdView.setOnClickListener(null);
    rlChangePawdView = null;
    rlNewOrderRingtoneView.setOnClickListener(null);
    rlNewOrderRingtoneView = null;
    rlContinueOrderRingtoneView.setOnClickListener(null);
    rlContinueOrderRingtoneView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;

    this.target = null;
  }
}
