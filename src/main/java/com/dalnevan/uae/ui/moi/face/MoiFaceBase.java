/*
 * Base activity that gets the concrete MoiFaceScannerActivity injected when its context becomes
 * available. A listener registered in the constructor triggers injectMembers. That method fetches
 * the generated component from this activity, casts it to MoiFaceActivityInjector and injects the
 * activity. VM is bounded by ui.viewmodel.BaseViewModel.
 */
package com.dalnevan.uae.ui.moi.face;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import ui.viewmodel.BaseViewModel;

public abstract class MoiFaceBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
    /**
     * Records that injection has run, so it happens at most once.
     */
    private boolean injectionDone = false;

    MoiFaceBase() {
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
        if (!injectionDone) {
            // The flag is set ahead of inject, so re-entrant calls are skipped.
            injectionDone = true;
            // Throws ClassCastException unless the component implements MoiFaceActivityInjector.
            MoiFaceActivityInjector injector = (MoiFaceActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent();
            injector.inject((MoiFaceScannerActivity) UncheckedCasts.cast(this));
        }
    }
}
