/*
 * Base activity that has Hilt inject UpdateFamilyAccountsActivity's dependencies once a context is
 * available. The constructor registers a context-available listener that calls injectMembers.
 * injectMembers treats this activity as a generated component manager, takes its component as an
 * ActivityInjector and injects the activity into it.
 */
package com.dalnevan.uae.ui.updatefamily;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.VirginBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltUpdateFamilyAccountsActivity extends VirginBaseActivity {
    /**
     * Set before injecting, so any later call to injectMembers does nothing and injection runs at
     * most once per instance.
     */
    private boolean injected34 = false;

    @Override
    protected void injectMembers() {
        if (!injected34) {
            injected34 = true;
            ((ActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((UpdateFamilyAccountsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    HiltUpdateFamilyAccountsActivity() {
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
}
