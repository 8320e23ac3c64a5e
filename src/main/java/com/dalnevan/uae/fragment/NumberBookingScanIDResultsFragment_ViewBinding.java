/*
 * Binds the ID-results fragment's three TextView fields and wires its continue and scan-again
 * buttons to their handlers through debouncing listeners. The constructor writes the label fields
 * directly onto the fragment. unbind nulls its own target first so that a second call throws, then
 * clears the fragment's label fields, removes both listeners and drops both button references.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingScanIDResultsFragment_ViewBinding implements Unbinder {
  private NumberBookingScanIDResultsFragment target;

  private View continueButton;

  private View scanAgainButton;

  @UiThread
  public NumberBookingScanIDResultsFragment_ViewBinding(
      final NumberBookingScanIDResultsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is a TextView and fails with the
    // quoted field name if it is not.
    target.idNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_id_number, "field 'idNumberLabel'", TextView.class);
    target.dateOfBirthLabel = Utils.findRequiredViewAsType(source, R.id.label_date_of_birth, "field 'dateOfBirthLabel'", TextView.class);
    target.expiryDateLabel = Utils.findRequiredViewAsType(source, R.id.label_expiry_date, "field 'expiryDateLabel'", TextView.class);
    // Only the View reference is kept for the buttons, because the fragment has no field for them;
    // they need only click handling.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_again, "method 'onScanAgainClick'");
    scanAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled at once while the fragment's fields can still be
    // cleared below.
    NumberBookingScanIDResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the label fields keeps the fragment from holding views after unbind.
    target.idNumberLabel = null;
    target.dateOfBirthLabel = null;
    target.expiryDateLabel = null;

    continueButton.setOnClickListener(null);
    continueButton = null;
    scanAgainButton.setOnClickListener(null);
    scanAgainButton = null;
  }
}
