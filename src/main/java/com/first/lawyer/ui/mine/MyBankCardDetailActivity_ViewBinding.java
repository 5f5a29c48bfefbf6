/*
 * Links MyBankCardDetailActivity to its layout. It fills the logo and card-number fields and
 * routes taps on the cancel and unbind views to the activity's onClick. A missing or wrongly typed
 * view makes its lookup fail. unbind clears the fields and listeners and refuses a second call.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class MyBankCardDetailActivity_ViewBinding<T extends MyBankCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View view2131231087;

  private View view2131231137;

  @UiThread
  public MyBankCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131231087 = view;
    // Debounced, so rapid repeat taps are filtered out before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_bind, "method 'onClick'");
    view2131231137 = view;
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
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvBankCardNum = null;

    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
