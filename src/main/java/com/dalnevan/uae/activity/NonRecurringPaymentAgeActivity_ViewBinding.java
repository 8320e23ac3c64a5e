/*
 * Connects the age-warning activity to its layout. The constructor looks up the toolbar and title
 * views and attaches click handlers to the continue and change-ID buttons, and unbind undoes all
 * of it. The two button views are held in fields only so unbind can detach their listeners later.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NonRecurringPaymentAgeActivity_ViewBinding implements Unbinder {
    private NonRecurringPaymentAgeActivity target;

    @UiThread
    public NonRecurringPaymentAgeActivity_ViewBinding(final NonRecurringPaymentAgeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id
        // or the view has a different type, so a broken layout fails at bind time rather than on
        // first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_under_age, "field 'titleText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClicked'");
        continueButtonView = view;
        // The debouncing listener collapses rapid repeated taps into a single handler call, so one
        // double tap cannot set a result and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_id, "method 'onChangeIdClicked'");
        changeIdButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeIdClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NonRecurringPaymentAgeActivity target = this.target;
        // Clearing target before anything else means a second unbind fails fast with this
        // exception instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleText = null;

        // The listeners are detached before the references are dropped, so released buttons no
        // longer call back into the activity.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        changeIdButtonView.setOnClickListener(null);
        changeIdButtonView = null;
    }

    private View continueButtonView;
    private View changeIdButtonView;
}
