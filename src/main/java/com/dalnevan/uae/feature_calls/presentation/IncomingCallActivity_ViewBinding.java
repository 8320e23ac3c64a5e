/*
 * Connects IncomingCallActivity's bound view and click handlers to the inflated layout and undoes
 * that on unbind. The constructor looks up callPermissionLayout, allowAccessButton and
 * notNowButton, throwing if any of them is missing. It then attaches debouncing listeners that
 * call the activity's package-private handlers, and unbind clears the field and both listeners.
 */
package com.dalnevan.uae.feature_calls.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class IncomingCallActivity_ViewBinding implements Unbinder {

    private IncomingCallActivity target;

    private View allowAccessButton;

    private View notNowButton;

    @UiThread
    public IncomingCallActivity_ViewBinding(IncomingCallActivity target, View source) {
        this.target = target;

        target.callPermissionLayout = Utils.findRequiredView(source, R.id.callPermissionLayout, "field 'callPermissionLayout'");
        View view;
        // The description string is used only in the exception message when the view is absent.
        view = (View) Utils.findRequiredView(source, R.id.allowAccessButton, "method 'onAllowAccessButtonClick'");
        allowAccessButton = view;
        // DebouncingOnClickListener ignores taps that follow too quickly after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllowAccessButtonClick();
            }
        });
        view = (View) Utils.findRequiredView(source, R.id.notNowButton, "method 'onNotNowButtonClick'");
        notNowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomingCallActivity target = this.target;
        // A second unbind throws, since the first one nulls target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callPermissionLayout = null;

        allowAccessButton.setOnClickListener(null);
        allowAccessButton = null;
        notNowButton.setOnClickListener(null);
        notNowButton = null;
    }
}
