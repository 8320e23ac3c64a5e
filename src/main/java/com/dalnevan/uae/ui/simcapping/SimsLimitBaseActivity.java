/*
 * Base activity that injects its members once, when its context first becomes available. A
 * listener registered in the constructor calls injectActivity. That method gets the generated
 * component through this instance as an ObjectComponentSupplier, casts it to
 * SimsLimitActivityComponent and injects this, cast to SimsLimitActivity.
 */
package com.dalnevan.uae.ui.simcapping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

import com.dalnevan.uae.activity.VirginBaseActivity;

public abstract class SimsLimitBaseActivity extends VirginBaseActivity {

    private boolean injected = false;

    SimsLimitBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // The flag is set before injecting, so later callbacks or direct calls return without
        // injecting again.
        if (injected) return;
        injected = true;

        ((SimsLimitActivityComponent) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent())
                .inject((SimsLimitActivity) UncheckedCasts.cast(this));
    }
}
