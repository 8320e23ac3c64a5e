/*
 * Connects the toolbar_actionbar view of a RechargeVoucherActivity to its toolbar field. The
 * lookup fails if the view is missing or is not a Toolbar. unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class RechargeVoucherActivity_ViewBinding implements Unbinder {
    private RechargeVoucherActivity target;

    @UiThread
    public RechargeVoucherActivity_ViewBinding(RechargeVoucherActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeVoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
