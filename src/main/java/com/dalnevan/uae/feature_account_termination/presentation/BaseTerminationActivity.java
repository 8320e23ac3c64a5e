/*
 * Injects this activity's dependencies as soon as its context becomes available. The constructor
 * registers a listener, and the listener calls injectMembers. That method treats the activity as
 * the Hilt-generated component manager and has its TerminationActivityInjector inject the activity
 * as a TerminationActivity, so the concrete class must be a TerminationActivity or the cast fails.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.VirginBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects from the app's Dagger graph.
 */
public abstract class BaseTerminationActivity extends VirginBaseActivity {
    private boolean injected17 = false;

    BaseTerminationActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }

    @Override
    protected void injectMembers() {
        // The flag keeps injection to a single run per instance.
        if (!injected17) {
            injected17 = true;
            ((TerminationActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((TerminationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
