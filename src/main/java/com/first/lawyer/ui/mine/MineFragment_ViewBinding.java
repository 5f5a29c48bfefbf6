/*
 * Connects MineFragment to its layout. The constructor fills the avatar, name and phone fields and
 * gives each of the seven menu views a debounced click listener that forwards to onClick, which
 * tells them apart by view id. Every listened view is kept in its own field so unbind can detach
 * it. unbind clears the fields and listeners and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.library.widget.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  private View view2131230988;

  private View view2131230986;

  private View view2131230987;

  private View view2131230990;

  private View view2131230985;

  private View view2131230991;

  private View view2131231121;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. The field assignment after each lookup is what
    // keeps the view for unbind.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description string names the bound method and goes into the error raised if this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view2131230988 = view;
    // Debouncing drops a click that arrives before the previous one has been handled. A quick
    // double tap on a row therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_balance, "method 'onClick'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_bank_card, "method 'onClick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem_feedback, "method 'onClick'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_know_more, "method 'onClick'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClick'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout text gets the same forwarding listener; onClick routes its id to logout.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onClick'");
    view2131231121 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;

    // Each listener is set to null before its field is dropped, so the views stop holding a
    // listener that refers to the fragment.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    // Clearing target last marks the binding as used, which the null check at the start of unbind
    // relies on.
    this.target = null;
  }
}
