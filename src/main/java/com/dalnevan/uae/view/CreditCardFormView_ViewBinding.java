/*
 * Connects CreditCardFormView to its layout. Each bound field is found by id under the source view
 * with a required lookup and a type cast. The continue and cancel buttons get debouncing click
 * listeners that call addCreditCardClick and onCancelButtonClick. unbind reverses this by nulling
 * the fields and removing both click listeners.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreditCardFormView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Setting it to null marks the bindings as cleared.
   */
  private CreditCardFormView target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public CreditCardFormView_ViewBinding(final CreditCardFormView target, View source) {
    this.target = target;

    View view;
    target.cardNumberEditView = Utils.findRequiredViewAsType(source, R.ViewIds.edit_view_card_number, "field 'cardNumberEditView'", VirginEditView.class);
    target.cardExpiresEditView = Utils.findRequiredViewAsType(source, R.ViewIds.edit_view_card_expires, "field 'cardExpiresEditView'", VirginEditView.class);
    target.cardCvvEditView = Utils.findRequiredViewAsType(source, R.ViewIds.edit_view_card_cvv, "field 'cardCvvEditView'", VirginEditView.class);
    target.cardHolderEditView = Utils.findRequiredViewAsType(source, R.ViewIds.edit_view_card_holder, "field 'cardHolderEditView'", VirginEditView.class);
    target.noteLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_note, "field 'noteLabel'", TextView.class);
    // The button view is kept so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.ViewIds.btn_continue, "field 'confirmButton' and method 'addCreditCardClick'");
    target.confirmButton = Utils.castView(view, R.ViewIds.btn_continue, "field 'confirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCreditCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_cancel, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = Utils.castView(view, R.ViewIds.btn_cancel, "field 'cancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardFormView target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberEditView = null;
    target.cardExpiresEditView = null;
    target.cardCvvEditView = null;
    target.cardHolderEditView = null;
    target.noteLabel = null;
    target.confirmButton = null;
    target.cancelButton = null;

    // Removing the listeners drops their references to the form view.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
