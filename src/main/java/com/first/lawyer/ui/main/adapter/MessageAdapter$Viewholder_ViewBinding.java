/*
 * Fills the four view fields of a MessageAdapter row holder by id from that row's view, and nulls
 * them again in unbind. Construction throws if any id is missing or has the wrong view type.
 * Calling unbind a second time throws IllegalStateException, because the first call clears target.
 */
package com.first.lawyer.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.library.widget.CircleImageView;

public class MessageAdapter$Viewholder_ViewBinding<T extends MessageAdapter.Viewholder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$Viewholder_ViewBinding(T target, View source) {
    this.target = target;

    // source is the item view this holder was created for, so each row's holder gets its own
    // views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.iv = null;

    // Clearing target is what makes a repeated unbind fail fast instead of nulling fields twice.
    this.target = null;
  }
}
