/*
 * Base for payment activities that use a view binding but no view model, injecting their
 * dependencies once the context exists. The constructor's listener calls inject. That method casts
 * the generated component to PaymentDetailsInjector and injects this activity as a
 * PaymentDetailsActivity.
 */
package com.dalnevan.uae.ui.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.ViewBindingActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class PaymentBaseActivity<VB extends ViewBinding> extends ViewBindingActivity<VB>  {
    /**
     * Flips to true on the first inject call, so repeated calls skip injection.
     */
    private boolean injected = false;

    /**
     * Package-private, so only same-package classes can subclass it.
     */
    PaymentBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context ctx) {
                inject();
            }
        });
    }

    // Injects the activity's dependencies only once.
    @Override
    protected void inject() {
        // The casts throw ClassCastException unless this object is a PaymentDetailsActivity whose
        // component implements PaymentDetailsInjector.
        if (!injected) {
            injected = true;
            ((PaymentDetailsInjector) ((ObjectComponentSupplier) UncheckedCasts.<Object>cast(this)).generatedComponent()).inject((PaymentDetailsActivity) UncheckedCasts.<Object>cast(this));
        }
    }
}
