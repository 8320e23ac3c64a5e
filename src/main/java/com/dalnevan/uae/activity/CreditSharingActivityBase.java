/*
 * Abstract activity base whose constructor-registered context listener triggers a one-time
 * injection. injectMembers casts this activity to ComponentSupplier, casts generatedComponent() to
 * CreditSharingInjector, and calls its inject with this activity cast to CreditSharingActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

public abstract class CreditSharingActivityBase extends BaseActivity {
    /**
     * Guards against a second injection; it is set before the component call.
     */
    private boolean injected = false;

    CreditSharingActivityBase() {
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
        if (injected) return;
        injected = true;
        ((CreditSharingInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this)).generatedComponent())
                .inject((CreditSharingActivity) UncheckedCasts.cast(this));
    }
}
