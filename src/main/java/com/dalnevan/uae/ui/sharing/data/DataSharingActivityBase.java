/*
 * Gives DataSharingActivity its injected members once, through a context listener registered in
 * the constructor that calls injectMembers. The override gets the component by casting this
 * activity to ObjectComponentSupplier. The concrete class must therefore implement that interface,
 * and its component must implement DataSharingInjector.
 */
package com.dalnevan.uae.ui.sharing.data;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

import ui.viewmodel.BaseViewModel;

public abstract class DataSharingActivityBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {

    private boolean injected = false;

    DataSharingActivityBase() {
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
            // Set before injecting, so any later injectMembers call does nothing.
            injected = true;
            ((DataSharingInjector) ((ObjectComponentSupplier)
                    UncheckedCasts.cast(this)).generatedComponent())
                    .inject(((DataSharingActivity) UncheckedCasts.cast(this)));
        }
    }
}
