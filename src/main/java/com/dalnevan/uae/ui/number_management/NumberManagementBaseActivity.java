/*
 * Base for activities in this package that fills in their dependencies once the activity's context
 * exists. The constructor registers a listener, and the listener calls injectMembers. That method
 * takes this activity's generated component, casts it to NumberManagementInjector, and asks it to
 * inject the activity as a NumbersManagementActivity.
 */
package com.dalnevan.uae.ui.number_management;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.home.events.BaseViewModel;
import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class NumberManagementBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
    /**
     * Set on the first injectMembers call, so any later call returns without injecting a second
     * time.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here, during
     * construction, lets the callback run as soon as the context becomes available.
     */
    NumberManagementBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context ctx) {
                        injectMembers();
                    }
                });
    }

    // Injects the activity's dependencies only once.
    @Override
    protected void injectMembers() {
        // The casts throw ClassCastException unless this object supplies a component that
        // implements NumberManagementInjector and is itself a NumbersManagementActivity.
        if (!injected) {
            injected = true;
            ((NumberManagementInjector) ((ObjectComponentSupplier) UncheckedCasts.<Object>cast(this)).generatedComponent()).inject((NumbersManagementActivity) UncheckedCasts.<Object>cast(this));
        }
    }
}
