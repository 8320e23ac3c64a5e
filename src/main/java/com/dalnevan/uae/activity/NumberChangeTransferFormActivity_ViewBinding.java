/*
 * Binds the toolbar of NumberChangeTransferFormActivity from the inflated view and clears it again
 * in unbind.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumberChangeTransferFormActivity_ViewBinding implements Unbinder {

    private NumberChangeTransferFormActivity target;

    @UiThread
    public NumberChangeTransferFormActivity_ViewBinding(NumberChangeTransferFormActivity target, View source) {
        this.target = target;

        // The lookup is optional, so a missing toolbar_actionbar id leaves the field null instead
        // of throwing here.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberChangeTransferFormActivity target = this.target;
        // The first unbind sets target to null, so a repeated call throws rather than clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
