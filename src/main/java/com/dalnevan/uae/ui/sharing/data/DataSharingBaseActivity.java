/*
 * Base activity that injects its members exactly once, as soon as the activity's context first
 * becomes available. The constructor registers a context listener. The listener calls
 * injectActivity, which reads the generated component from this instance as an
 * ObjectComponentSupplier. It then casts that component to DataSharingActivityComponent and passes
 * this, cast to DataSharingActivity, to its inject method.
 */
package com.dalnevan.uae.ui.sharing.data;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class DataSharingBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> {

    private boolean injected = false;

    DataSharingBaseActivity() {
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
        // The flag is set before injecting, so a repeat callback or a direct call does nothing.
        if (injected) return;
        injected = true;

        ((DataSharingActivityComponent) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent())
                .inject((DataSharingActivity) UncheckedCasts.cast(this));
    }
}
