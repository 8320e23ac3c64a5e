/*
 * Base activity that injects the account termination screen's dependencies once, triggered by a
 * context-available listener registered in the constructor. injectMembers overrides the hook from
 * BaseActivity2. It reads the generated component from this activity, which must implement
 * GeneratedComponentManager, and injects the activity as a TerminationActivity.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TerminationBaseActivity extends BaseActivity2 {

    private boolean injected = false;

    TerminationBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects dependencies as soon as the context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }

    /**
     * Injects the dependencies of {@link TerminationActivity} once.
     */
    @Override
    protected void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so any later call does nothing, even if this
            // injection throws.
            injected = true;
            ((TerminationComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((TerminationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
