/*
 * Binds the payment-option dialog's views and handlers. The constructor finds the recycler, the
 * free-text field and the submit button and assigns them to the fragment. It forwards text changes
 * to onTextChanged and clicks on submit and close to their handlers. unbind is allowed once; it
 * nulls those fields and removes each listener it attached.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class OtherPaymentOptionDialogFragment_ViewBinding implements Unbinder {
  private OtherPaymentOptionDialogFragment target;

  /**
   * Kept along with the watcher so that unbind removes the same watcher instance that was added.
   */
  private View otherEditView;

  private TextWatcher otherEditTextWatcher;

  private View submitButtonView;

  private View closeButtonView;

  @UiThread
  public OtherPaymentOptionDialogFragment_ViewBinding(
      final OtherPaymentOptionDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the recycler needs no listener, so its
    // view is not kept.
    target.otherPaymentOptionRecycler = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_other_payment_options, "field 'otherPaymentOptionRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.ViewIds.edit_other, "field 'otherEdit' and method 'onTextChanged'");
    target.otherEdit = Utils.castView(view, R.ViewIds.edit_other, "field 'otherEdit'", EditText.class);
    otherEditView = view;
    otherEditTextWatcher = new TextWatcher() {
      // Passes the whole current text; start, before and count are dropped.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otherEditTextWatcher);
    view = Utils.findRequiredView(source, R.ViewIds.btn_submit, "field 'submitButton' and method 'submitButtonClick'");
    target.submitButton = Utils.castView(view, R.ViewIds.btn_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // Debounced, so a quick double tap on submit triggers one submitButtonClick and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick();
      }
    });
    // The close button gets only a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.ViewIds.btn_close, "method 'closeButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaymentOptionDialogFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherPaymentOptionRecycler = null;
    target.otherEdit = null;
    target.submitButton = null;

    ((TextView) otherEditView).removeTextChangedListener(otherEditTextWatcher);
    otherEditTextWatcher = null;
    otherEditView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
