/*
 * Connects ReplaceSIMActivity's toolbar, button, labels and checkbox to views found in a source
 * view, and routes the button's clicks and the checkbox's changes to the activity's handlers. The
 * constructor stores the button view and the checkbox view so that unbind can later remove their
 * listeners. unbind sets every bound field to null and works only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplaceSIMActivity_ViewBinding implements Unbinder {

    private ReplaceSIMActivity target;

    /**
     * Kept as a plain View only so that unbind can remove the click listener it sets.
     */
    private View confirmButtonView;

    private View deactivateCheckboxView;

    @UiThread
    public ReplaceSIMActivity_ViewBinding(final ReplaceSIMActivity target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType is used for every id here, so a layout without one of these ids
        // does not fail at this lookup.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findOptionalViewAsType(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmClick'", View.class);
        target.confirmButton = Utils.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        // The debouncing listener drops clicks that come in quick succession, so one tap shows one
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmClick(view);
            }
        });
        target.titleLabel = Utils.findOptionalViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
        target.bodyLabel = Utils.findOptionalViewAsType(source, R.id.bodyLabel, "field 'bodyLabel'", TextView.class);
        view = Utils.findOptionalViewAsType(source, R.id.check_deactivate, "field 'deactivateCheckbox' and method 'onDeactivateChecked'", View.class);
        target.deactivateCheckbox = Utils.castView(view, R.id.check_deactivate, "field 'deactivateCheckbox'", TextView.class);
        deactivateCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDeactivateChecked(Utils.castParam(buttonView, "onCheckedChanged", 0, "onDeactivateChecked", 0, CheckBox.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplaceSIMActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.confirmButton = null;
        target.titleLabel = null;
        target.bodyLabel = null;
        target.deactivateCheckbox = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        ((CompoundButton) deactivateCheckboxView).setOnCheckedChangeListener(null);
        deactivateCheckboxView = null;
    }
}
