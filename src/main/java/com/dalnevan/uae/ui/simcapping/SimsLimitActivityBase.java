/*
 * Injects SimsLimitActivity's members once, from a context listener registered in the constructor.
 * inject() casts this activity to ObjectComponentSupplier to get its component, casts that to
 * SimsLimitInjector and passes itself as a SimsLimitActivity. The injected flag is set first, so
 * repeat calls return immediately.
 */
package com.dalnevan.uae.ui.simcapping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

public abstract class SimsLimitActivityBase extends BaseActivity {

    private boolean injected = false;

    SimsLimitActivityBase() {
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SimsLimitInjector)
                    ((ObjectComponentSupplier) UncheckedCasts.cast(this))
                            .generatedComponent())
                    .inject(((SimsLimitActivity) UncheckedCasts.cast(this)));
        }
    }
}
