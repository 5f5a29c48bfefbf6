/*
 * Links MyBlanceActivity to its layout. tv_right is both stored in tvRight and wired to onClick,
 * and the refresh layout, list, amount and reminder views are looked up by id and type. A missing
 * view makes binding fail. unbind nulls every field, including the smartRefreshLayout that the
 * activity's load callbacks check, detaches the single listener and rejects a second call.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBlanceActivity_ViewBinding<T extends MyBlanceActivity> implements Unbinder {
  protected T target;

  private View view2131231129;

  @UiThread
  public MyBlanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231129 = view;
    // Debounced, so a quick double tap on tv_right is filtered out instead of starting two status
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.mListView = null;
    target.tvAmount = null;
    target.tvRemind = null;

    view2131231129.setOnClickListener(null);
    view2131231129 = null;

    this.target = null;
  }
}
