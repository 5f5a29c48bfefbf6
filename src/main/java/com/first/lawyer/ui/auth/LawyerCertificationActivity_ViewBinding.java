/*
 * Binds a LawyerCertificationActivity's views with ButterKnife: the constructor stores the notice
 * ViewFlipper on the target and routes confirm clicks through a debouncing listener to
 * target.onClick. unbind undoes both and may run only once.
 */
package com.first.lawyer.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class LawyerCertificationActivity_ViewBinding<T extends LawyerCertificationActivity> implements Unbinder {
    protected T target;

    private View view2131231089;

    @UiThread
    public LawyerCertificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing or not a ViewFlipper, so binding fails fast.
        target.vf_notice = Utils.findRequiredViewAsType(source, R.id.vf_notice, "field 'vf_notice'", ViewFlipper.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        // Kept so unbind can detach the listener.
        view2131231089 = view;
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vf_notice = null;

        // Clearing the listener drops the anonymous listener's hold on target.
        view2131231089.setOnClickListener(null);
        view2131231089 = null;

        this.target = null;
    }
}
