/*
 * Links MyOrderDayActivity's bound fields, including the empty-state panel and its text, to the
 * inflated layout, along with its date-icon click handler. unbind undoes these links. Every lookup
 * is by id and is required, so binding fails if the layout lacks one of these views or holds one
 * of another type. Taps on the icon reach target.onClick through a listener that filters rapid
 * repeated clicks.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderDayActivity_ViewBinding<T extends MyOrderDayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the date icon.
   */
  private View view2131230879;

  @UiThread
  public MyOrderDayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131230879 = view;
    // The click goes to the activity's onClick method, which checks the view id before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.tvNowMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_now_month_order, "field 'tvNowMonthOrder'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once these fields are null, onLoadSuccess and onLoadFailer in the activity return early.
    target.ivRight = null;
    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.mListView = null;
    target.tvNowMonthOrder = null;
    target.tvAllOrder = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;

    this.target = null;
  }
}
