/*
 * Base activity that injects its members exactly once, as soon as the activity's context first
 * becomes available. The constructor registers a context listener. When the listener fires,
 * injectActivity reads the generated component through this instance viewed as an
 * ObjectComponentSupplier. It then hands this, cast to DeactivatedNumbersActivity, to that
 * component's inject method.
 */
package com.dalnevan.uae.ui.reactivation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class ReactivationBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> {

    private boolean injected = false;

    ReactivationBaseActivity() {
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
        // The flag stops a second context callback, or a direct call from a subclass or
        // superclass, from injecting twice. It is set before injecting.
        if (injected) return;
        injected = true;

        ((DeactivatedNumbersInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent())
                .inject((DeactivatedNumbersActivity) UncheckedCasts.cast(this));
    }
}
