/*
 * Binds and releases the toolbar of NumberChangeTransferConfirmationActivity, which is the only
 * view that activity injects.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumberChangeTransferConfirmationActivity_ViewBinding implements Unbinder {

    private NumberChangeTransferConfirmationActivity target;

    @UiThread
    public NumberChangeTransferConfirmationActivity_ViewBinding(NumberChangeTransferConfirmationActivity target, View source) {
        this.target = target;

        // The lookup is optional, so a layout without toolbar_actionbar leaves the field null
        // rather than failing here.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberChangeTransferConfirmationActivity target = this.target;
        // target also serves as the bound flag: the first unbind sets it to null, so calling
        // unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
