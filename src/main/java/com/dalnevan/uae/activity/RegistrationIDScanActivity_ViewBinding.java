/*
 * Links the activity's six annotated view fields to views in a given root and clears them again.
 * The constructor finds each id with an optional lookup, so a missing view leaves its field null
 * instead of failing. unbind clears the stored target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class RegistrationIDScanActivity_ViewBinding implements Unbinder {
    private RegistrationIDScanActivity target;

    @UiThread
    public RegistrationIDScanActivity_ViewBinding(RegistrationIDScanActivity target, View source) {
        this.target = target;

        // The quoted description names the field in any message the binding library reports for
        // that lookup.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.mRecognizerView = Utils.findOptionalViewAsType(source, R.id.view_recognizer, "field 'mRecognizerView'", RecognizerRunnerView.class);
        target.rootView = Utils.findOptionalViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
        target.instructionLabel = Utils.findOptionalViewAsType(source, R.id.label_instruction, "field 'instructionLabel'", TextView.class);
        target.successIndicatorView = Utils.findOptionalViewAsType(source, R.id.layout_success_indicator, "field 'successIndicatorView'", View.class);
        target.viewfinderView = Utils.findOptionalViewAsType(source, R.id.layout_viewfinder, "field 'viewfinderView'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationIDScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the reference first makes any repeated unbind fail at the null check above.
        this.target = null;

        target.toolbar = null;
        target.mRecognizerView = null;
        target.rootView = null;
        target.instructionLabel = null;
        target.successIndicatorView = null;
        target.viewfinderView = null;
    }
}
