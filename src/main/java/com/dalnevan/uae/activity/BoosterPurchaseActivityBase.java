/*
 * Abstract activity base that injects dependencies once per instance. The constructor registers a
 * context-available listener that calls injectMembers. That method casts this activity to
 * ComponentSupplier, casts its generatedComponent() to BoosterPurchaseComponent, and passes
 * itself, cast to BoosterPurchaseActivity, to inject.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

public abstract class BoosterPurchaseActivityBase extends BaseActivity {
    private boolean injected = false;

    BoosterPurchaseActivityBase() {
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
        // The flag is set before injecting, so any later call returns early.
        if (injected) return;
        injected = true;
        ((BoosterPurchaseComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this)).generatedComponent())
                .inject((BoosterPurchaseActivity) UncheckedCasts.cast(this));
    }
}
