/*
 * Binds the toolbar, number label and done button of NumberChangeReviewActivity from an inflated
 * view, and undoes those bindings in unbind. The constructor looks the views up by id and sends
 * done-button clicks to onDoneClick through a debouncing click listener; unbind may run only once.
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

public class NumberChangeReviewActivity_ViewBinding implements Unbinder {

    private NumberChangeReviewActivity target;

    private View doneView;

    @UiThread
    public NumberChangeReviewActivity_ViewBinding(final NumberChangeReviewActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.labelNumber = Utils.findOptionalViewAsType(source, R.id.label_number, "field 'labelNumber'", TextView.class);
        // The done button is kept in doneView only so that unbind can detach its listener; the
        // layout needs a btn_done view, because the listener is set directly on the lookup result.
        view = Utils.findOptionalViewAsType(source, R.id.btn_done, "method 'onDoneClick'", View.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberChangeReviewActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.labelNumber = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
