/*
 * Registers, from its package-private constructor, a listener that injects dependencies once a
 * context exists. Injection goes through the generated MoiDocumentActivityComponent, which
 * receives the activity itself. Only subclasses in this package can extend the class.
 */
package com.dalnevan.uae.ui.moi.document;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;
import ui.viewmodel.BaseViewModel;

import xt.c_2;
import xt.e_2;

public abstract class MoiDocumentBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> {

    /**
     * Makes injection idempotent: the first call sets it and injects, and later calls return at
     * once. Because it is set first, an exception during inject leaves it true.
     */
    private boolean injected = false;
    MoiDocumentBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!injected) {
            injected = true;
            // Casting e_2.a(this) to MoiDocumentScannerActivity below ties this base to that one
            // concrete activity; any other subclass throws ClassCastException.
            MoiDocumentActivityComponent component = (MoiDocumentActivityComponent) ((c_2) e_2.a(this)).generatedComponent();
            component.inject(((MoiDocumentScannerActivity) e_2.a(this)));
        }
    }
}
