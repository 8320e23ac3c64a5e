/*
 * Wires the dialog's views by hand. The constructor looks up the title, subtitle and continue
 * button, stores the first two in the fragment and routes button clicks to onBuildMyPlanClick;
 * unbind undoes all of it.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanOfferAnghamiDialogFragment_ViewBinding implements Unbinder {
    private PlanOfferAnghamiDialogFragment target;

    private View continueButton;

    @UiThread
    public PlanOfferAnghamiDialogFragment_ViewBinding(final PlanOfferAnghamiDialogFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the view is missing or of the wrong type, and the
        // message names the field or method.
        target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_title, "field 'titleLabel'", TextView.class);
        target.subtitleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_subtitle, "field 'subtitleLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.ViewIds.btn_continue, "method 'onBuildMyPlanClick'");
        continueButton = view;
        // A debouncing listener ignores a click that arrives right after another, so dismiss is
        // not triggered twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuildMyPlanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanOfferAnghamiDialogFragment target = this.target;
        // A second unbind call fails here because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
        target.subtitleLabel = null;

        // Clearing the listener drops the button's hold on the fragment through the anonymous
        // listener.
        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
