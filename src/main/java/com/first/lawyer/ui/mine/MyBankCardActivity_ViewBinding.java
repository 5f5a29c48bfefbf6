/*
 * Connects MyBankCardActivity to its layout. The constructor looks up the four views the activity
 * shows and hides, and wires three tappable views to the activity's single onClick, which tells
 * them apart by id. Each lookup fails if the view is missing or has the wrong type. unbind
 * reverses this by clearing the activity's view fields and the listeners, and it may be called
 * only once.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131230898;

  private View view2131231086;

  private View view2131230978;

  @UiThread
  public MyBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llHaveBankCard = Utils.findRequiredViewAsType(source, R.id.ll_have_bank_card, "field 'llHaveBankCard'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
    view2131230898 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_bank_card, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    view2131230978 = view;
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

    target.llHaveBankCard = null;
    target.llEmpty = null;
    target.tvBankCardNum = null;
    target.ivLogo = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;

    this.target = null;
  }
}
