/*
 * Connects the views of NumberChangeConfirmationActivity to its fields and listeners, and undoes
 * that on unbind. The constructor looks up each view by id: required views must exist, while the
 * operator image, deactivate checkbox and deactivate label may be missing. Listeners are attached
 * only to views that were found. Each listener forwards the event to the matching activity method.
 * unbind nulls the fields, detaches the listeners and allows only one call.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberChangeConfirmationActivity_ViewBinding implements Unbinder {
  private NumberChangeConfirmationActivity target;

  /**
   * Kept only so unbind can detach the listeners; these stay null when the optional views are
   * absent.
   */
  private View checkDeactivateView;

  private View doneView;

  private View deactivateLabelView;

  @UiThread
  public NumberChangeConfirmationActivity_ViewBinding(NumberChangeConfirmationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // Optional lookup, so a layout without the image leaves the field null, matching its @Nullable
    // annotation.
    target.operatorImage = Utils.findOptionalViewAsType(source, R.id.img_operator, "field 'operatorImage'", ImageView.class);
    target.labelOldNumber = Utils.findRequiredViewAsType(source, R.id.label_old_number, "field 'labelOldNumber'", TextView.class);
    target.labelNewNumber = Utils.findRequiredViewAsType(source, R.id.label_new_number, "field 'labelNewNumber'", TextView.class);
    target.labelAccount = Utils.findRequiredViewAsType(source, R.id.label_account, "field 'labelAccount'", TextView.class);
    target.labelFeesTitle = Utils.findRequiredViewAsType(source, R.id.label_fees_title, "field 'labelFeesTitle'", TextView.class);
    target.labelFees = Utils.findRequiredViewAsType(source, R.id.label_fees, "field 'labelFees'", TextView.class);
    target.labelPaymentTitle = Utils.findRequiredViewAsType(source, R.id.label_payment_title, "field 'labelPaymentTitle'", TextView.class);
    target.labelPayment = Utils.findRequiredViewAsType(source, R.id.label_payment, "field 'labelPayment'", TextView.class);
    View view;
    // Looked up directly so a missing checkbox yields null instead of failing, and the listener is
    // attached only when the view was found.
    target.deactivateOldNumber = Utils.castView(view = source.findViewById(R.id.check_deactivate_old_number), R.id.check_deactivate_old_number, "field 'deactivateOldNumber'", CheckBox.class);
    if (view != null) {
      checkDeactivateView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
              target.onChecked(z);
            }
          });
    }
    // Required, so a layout without btn_done fails here during binding.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, R.id.btn_done, "field 'doneButton'", Button.class);
    doneView = view;
    // Debouncing drops a rapid second tap, so the confirmation dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // The deactivate label exists only in the transfer layout and is wired only when present.
    view = source.findViewById(R.id.label_deactivate_old_number);
    if (view != null) {
      deactivateLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeactivateOldNumberClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberChangeConfirmationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.operatorImage = null;
    target.labelOldNumber = null;
    target.labelNewNumber = null;
    target.labelAccount = null;
    target.labelFeesTitle = null;
    target.labelFees = null;
    target.labelPaymentTitle = null;
    target.labelPayment = null;
    target.deactivateOldNumber = null;
    target.doneButton = null;

    if (checkDeactivateView != null) {
      ((CompoundButton) checkDeactivateView).setOnCheckedChangeListener(null);
      checkDeactivateView = null;
    }
    // Detached unconditionally, since the done button is always found during binding.
    doneView.setOnClickListener(null);
    doneView = null;

    if (deactivateLabelView != null) {
      deactivateLabelView.setOnClickListener(null);
      deactivateLabelView = null;
    }
  }
}
