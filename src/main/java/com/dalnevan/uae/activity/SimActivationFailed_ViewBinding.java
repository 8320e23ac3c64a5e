/*
 * Connects the retry button in the failed activation layout to
 * SimActivationFailed.onRetryButtonClick through a debouncing listener, which drops rapid repeat
 * taps. unbind removes the listener and clears the target, and it may be called only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class SimActivationFailed_ViewBinding implements Unbinder {
    private SimActivationFailed target;
    private View view;

    @UiThread
    public SimActivationFailed_ViewBinding(SimActivationFailed target, View source) {
        this.target = target;

        // The view is required, so binding fails if the layout has no retry button; it is kept
        // only to detach the listener later.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRetryButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            view.setOnClickListener(null);
            view = null;
        }
    }
}
