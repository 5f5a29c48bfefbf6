/*
 * Wires KnowMoreActivity's list field to the view with id list. It fails at once if that view is
 * missing or is not a RecyclerView. unbind clears the field and may be called only once.
 */
package com.first.lawyer.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class KnowMoreActivity_ViewBinding<T extends KnowMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
