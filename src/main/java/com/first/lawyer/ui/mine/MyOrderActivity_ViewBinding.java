/*
 * Connects MyOrderActivity's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and releases them again. The constructor looks up each view by id and fails at once if
 * one is missing or of the wrong type. Taps on the date icon go to target.onClick through a
 * listener that filters rapid repeated clicks. unbind reverses all of this.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the date icon view so unbind can remove the click listener it was given.
   */
  private View view2131230879;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131230879 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling these fields is what makes the activity's null checks on smartRefreshLayout return
    // early after unbinding.
    target.ivRight = null;
    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.mListView = null;
    target.tvNowMonthOrder = null;
    target.tvAllOrder = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;

    this.target = null;
  }
}
