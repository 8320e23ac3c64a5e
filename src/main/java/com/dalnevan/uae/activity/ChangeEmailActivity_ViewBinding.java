/*
 * Binds ChangeEmailActivity's email field, submit button, default container and toolbar to the
 * inflated layout, and routes text changes and two button clicks to the activity. The email field
 * gets a TextWatcher that forwards only onTextChanged to onEmailTextChange, while the submit and
 * cancel buttons get debouncing click listeners. unbind reverses every assignment and listener,
 * and it throws if called a second time.
 */
package com.dalnevan.uae.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeEmailActivity_ViewBinding implements Unbinder {

    private ChangeEmailActivity target;

    private View emailEditView;
    /**
     * The watcher is kept so unbind can remove this exact instance, because removal needs the same
     * object that was added.
     */
    private TextWatcher emailTextWatcher;

    private View submitButtonView;
    private View cancelButtonView;

    @UiThread
    public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
        this.target = target;

        // One view lookup serves both the field cast and the text listener, so the raw view is
        // kept in emailEditView.
        View viewSource = Utils.findRequiredView(source, R.ViewIds.edit_email, "field 'emailEdit' and method 'onEmailTextChange'");
        target.emailEdit = Utils.castView(viewSource, R.ViewIds.edit_email, "field 'emailEdit'", MaterialEditText.class);
        emailEditView = viewSource;

        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                target.onEmailTextChange(newText);
            }

            // Only the during-change hook is forwarded; the before and after hooks stay empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable e) {}
        };
        ((TextView) viewSource).addTextChangedListener(emailTextWatcher);

        viewSource = Utils.findRequiredView(source, R.ViewIds.btn_submit, "field 'submitButton' and method 'onSubmitClick'");
        target.submitButton = Utils.castView(viewSource, R.ViewIds.btn_submit, "field 'submitButton'", Button.class);
        submitButtonView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });

        target.defaultViews = Utils.findRequiredView(source, R.ViewIds.container_default_views, "field 'defaultViews'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);

        // The cancel button has no field on the activity, only a click handler, so only its view
        // is kept for unbind.
        viewSource = Utils.findRequiredView(source, R.ViewIds.btn_cancel, "method 'onCancelClick'");
        cancelButtonView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEdit = null;
        target.submitButton = null;
        target.defaultViews = null;
        target.toolbar = null;

        ((TextView) emailEditView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailEditView = null;

        // Click listeners are cleared so the views no longer hold a reference to the activity
        // after unbind.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
