/*
 * Connects BindBankCardActivity's four form views to the layout and routes the confirm and
 * choose-bank rows to target.onClick. The constructor does the lookups and attaches the listeners,
 * keeping each clicked view in a field. unbind then nulls the activity's fields, detaches both
 * listeners and clears target. A binding supports one unbind; a second call throws.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131231089;

  private View view2131230900;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent under source or the view is not the expected type,
    // and names the field in the error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etBankCardNum1 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num1, "field 'etBankCardNum1'", EditText.class);
    target.etBankCardNum2 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num2, "field 'etBankCardNum2'", EditText.class);
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231089 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_bank, "method 'onClick'");
    view2131230900 = view;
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
    // target is null only after a previous unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvBankName = null;
    target.etBankCardNum1 = null;
    target.etBankCardNum2 = null;

    // Listeners are cleared before the view references are dropped, so the views stop calling into
    // the activity after unbind.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;

    this.target = null;
  }
}
