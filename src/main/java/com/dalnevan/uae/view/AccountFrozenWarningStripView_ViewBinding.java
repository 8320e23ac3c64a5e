/*
 * Wires AccountFrozenWarningStripView's unfreeze button to its click handler, and removes that
 * wiring in unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountFrozenWarningStripView_ViewBinding implements Unbinder {
    private AccountFrozenWarningStripView target;

    private View unfreezeAccountButton;

    @UiThread
    public AccountFrozenWarningStripView_ViewBinding(AccountFrozenWarningStripView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the inflated layout has no btn_unfreeze_account, so the
        // layout must contain it.
        view = Utils.findRequiredView(source, R.id.btn_unfreeze_account, "method 'onUnfreezeAccountClick'");
        unfreezeAccountButton = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not send two
        // unfreeze requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onUnfreezeAccountClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        unfreezeAccountButton.setOnClickListener(null);
        unfreezeAccountButton = null;
    }
}
