/*
 * Package-private abstract activity base that injects dependencies once. A listener added in the
 * constructor calls injectMembers when the context becomes available. That method casts this
 * activity to ComponentSupplier, casts generatedComponent() to
 * DeliveryRequestConfirmationComponent, and injects into this activity cast to
 * DeliveryRequestConfirmation.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class DeliveryRequestConfirmationBase extends BaseActivity {

    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
     */
    DeliveryRequestConfirmationBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    protected void injectMembers() {
        // A repeat call returns here without injecting again.
        if (injected) {
            return;
        }
        injected = true;
        ((DeliveryRequestConfirmationComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
                .generatedComponent())
                .inject((DeliveryRequestConfirmation) UncheckedCasts
                        .cast(this));
    }
}
