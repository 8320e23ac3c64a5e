/*
 * Binds PaymentDetailsActivity's toolbar and RecyclerView when constructed and nulls them in
 * unbind(); a second unbind() throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {

    private PaymentDetailsActivity target;

    @UiThread
    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity paymentDetailsActivity, View view) {
        this.target = paymentDetailsActivity;
        paymentDetailsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        // Both views are required: setupViews() sets a layout manager and adapter on this
        // RecyclerView right away, so a missing or wrongly typed view fails here at bind time.
        paymentDetailsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentDetailsActivity paymentDetailsActivity = this.target;
        if (paymentDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above catch a repeated
        // call.
        this.target = null;
        paymentDetailsActivity.toolbar = null;
        paymentDetailsActivity.recyclerView = null;
    }
}
