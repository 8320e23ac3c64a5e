/*
 * Uses Hilt's generated component to inject a MinorIDScanResultActivity once its context is
 * available. The constructor adds a listener that calls injectMembers. injectMembers
 * unchecked-casts the activity to GeneratedComponentManager, takes its generatedComponent, and
 * passes the activity to that component's inject.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import ui.viewmodel.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MinorSimBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> {

    /**
     * Keeps injectMembers to a single effective run per instance. It is set before inject, so an
     * exception there is not retried.
     */
    private boolean injected = false;

    MinorSimBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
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
            injected = true;
            // UnsafeCasts.unsafeCast performs an unchecked cast. A mismatch surfaces only at the
            // explicit casts, as ClassCastException, for example when the instance is not a
            // MinorIDScanResultActivity.
            MinorIDScanResultActivityComponent component = (MinorIDScanResultActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.inject(((MinorIDScanResultActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
