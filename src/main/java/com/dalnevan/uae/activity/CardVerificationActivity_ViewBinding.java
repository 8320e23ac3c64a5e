/*
 * Connects CardVerificationActivity's annotated view fields to the inflated layout and wires the
 * confirm button to onConfirmClicked, and unbind undoes all of it. The constructor must run before
 * the activity uses those fields, and unbind can run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardView;
import com.dalnevan.uae.view.VirginEditView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardVerificationActivity_ViewBinding implements Unbinder {

    private CardVerificationActivity target;

    private View confirmButtonView;

    @UiThread
    public CardVerificationActivity_ViewBinding(CardVerificationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.creditCardView = Utils.findRequiredViewAsType(source, R.ViewIds.view_credit_card, "field 'creditCardView'", CreditCardView.class);
        target.editCVV = Utils.findRequiredViewAsType(source, R.ViewIds.edit_cvv, "field 'editCVV'", VirginEditView.class);
        // The button is looked up once as a plain View, so the same reference serves the cast
        // field and the click listener that unbind later clears.
        confirmButtonView = Utils.findRequiredView(source, R.ViewIds.btn_confirm, "field 'confirmButton' and method 'onConfirmClicked'");
        target.confirmButton = Utils.castView(confirmButtonView, R.ViewIds.btn_confirm, "field 'confirmButton'", Button.class);
        // ButterKnife's debouncing listener drops a click that comes too soon after another, so a
        // double tap calls onConfirmClicked once.
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardVerificationActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.creditCardView = null;
        target.editCVV = null;
        target.confirmButton = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
