/*
 * Attaches ChangeOptionsActivity's toolbar and label fields to the inflated layout, and sends taps
 * on the password and email buttons to their handlers. Those two buttons have no fields on the
 * activity, so their views are kept here only so that unbind can clear the listeners; unbind
 * throws on a second call.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeOptionsActivity_ViewBinding implements Unbinder {

    private ChangeOptionsActivity target;

    private View changePasswordView;
    private View changeEmailView;

    @UiThread
    public ChangeOptionsActivity_ViewBinding(final ChangeOptionsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.setLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_set, "field 'setLabel'", TextView.class);

        View viewSource = Utils.findRequiredView(source, R.ViewIds.btn_change_password, "method 'onChangePasswordClick'");
        changePasswordView = viewSource;
        // The debouncing listener makes rapid repeated taps trigger the handler once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangePasswordClick();
            }
        });

        viewSource = Utils.findRequiredView(source, R.ViewIds.btn_change_email, "method 'onChangeEmailClick'");
        changeEmailView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeEmailClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeOptionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.setLabel = null;

        // Clearing the listeners drops the views' references to the activity, which this binding
        // has already released.
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        changeEmailView.setOnClickListener(null);
        changeEmailView = null;
    }
}
