/*
 * Base activity that asks a generated component to inject the concrete MNPTimelineActivity once a
 * context is available. The constructor registers a context listener, and when it fires,
 * injectMembers takes the component from this activity, treats it as an
 * MnpTimelineActivityInjector and passes the activity in.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class MnpTimelineBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
    /**
     * Stays true after the first injection, so later calls to injectMembers do nothing.
     */
    private boolean injectionDone = false;

    MnpTimelineBase() {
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
            // The flag is set before inject runs, so a call that re-enters during injection
            // returns at once.
            injectionDone = true;
            // Throws ClassCastException if this activity is not an ObjectComponentSupplier or its
            // component does not implement the injector.
            MnpTimelineActivityInjector injector = (MnpTimelineActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent();
            injector.inject((MNPTimelineActivity) UncheckedCasts.cast(this));
        }
    }
}
