/*
 * Injects UpdateFamilyAccountsActivity's members from a context listener registered in the
 * constructor, overriding BaseActivity's injectMembers. The component comes from this activity's
 * own generatedComponent(), reached by casting to ObjectComponentSupplier, and is used as an
 * UpdateFamilyInjector.
 */
package com.dalnevan.uae.ui.updatefamily;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

public abstract class UpdateFamilyActivityBase extends BaseActivity {

    /**
     * False until the first injectMembers call and never reset, so injection happens at most once
     * per instance.
     */
    private boolean injected = false;

    UpdateFamilyActivityBase() {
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
        if (!injected) {
            // Set first, so a repeated injectMembers() does nothing. The casts throw unless the unwrapped
            // activity is a GeneratedComponentOwner and an UpdateFamilyAccountsActivity.
            injected = true;
            ((UpdateFamilyInjector)
                    ((ObjectComponentSupplier) UncheckedCasts.cast(this))
                            .generatedComponent())
                    .inject(((UpdateFamilyAccountsActivity) UncheckedCasts.cast(this)));
        }
    }
}
