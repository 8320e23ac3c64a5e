package com.dalnevan.uae.ui.reactivation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

import ui.viewmodel.BaseViewModel;

/**
 * Base for {@link DeactivatedNumbersActivity} that performs its Hilt field injection.
 */
public abstract class DeactivatedNumbersBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> {

    /** Guard against double injection. */
    private boolean injected = false;

    DeactivatedNumbersBaseActivity() {
        // Registered in the constructor. The injected flag stops a second run if the superclass
        // also calls inject().
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Performs field injection into this activity if not already done.
     * Called once the context becomes available.
     */
    @Override
    protected void inject() {
        // The component is read from the unwrapped activity. That object must implement
        // GeneratedComponentOwner and yield a PaymentHandler, or the cast throws.
        if (!injected) {
            // The flag is set first, so if the casts below fail, a later callback will not retry.
            injected = true;
            ((PaymentHandler) ((ObjectComponentSupplier)
                    UncheckedCasts.cast(this)).generatedComponent())
                    .inject(((DeactivatedNumbersActivity) UncheckedCasts.cast(this)));
        }
    }
}
