/*
 * Binds the toolbar from the SIM shifting layout into ShiftingToeSIMActivity, and clears it again
 * in unbind. The lookup fails if the view is missing, and unbind may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class ShiftingToeSIMActivity_ViewBinding implements Unbinder {
    private ShiftingToeSIMActivity target;

    @UiThread
    public ShiftingToeSIMActivity_ViewBinding(ShiftingToeSIMActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiftingToeSIMActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
        }
    }
}
