/*
 * Links the login screen's layout to LoginActivity. The constructor stores the phone and password
 * fields, and forwards clicks on the login, forgot-password and register buttons to the activity's
 * shared onClick. unbind clears the fields and detaches the three listeners. A missing or wrongly
 * typed view makes the constructor fail. unbind may run only once, because it nulls target at its
 * end and a second call throws IllegalStateException.
 */
package com.first.lawyer.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * The three button views are kept only so unbind can remove their listeners.
     */
    private View view2131231104;

    private View view2131231097;

    private View view2131231126;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPawd = Utils.findRequiredViewAsType(source, R.id.et_pawd, "field 'etPawd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view2131231104 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a fast double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pawd, "method 'onClick'");
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The listeners capture target, so detaching them stops the buttons from keeping the activity
     * reachable after unbinding.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etPawd = null;

        view2131231104.setOnClickListener(null);
        view2131231104 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;

        this.target = null;
    }
}
