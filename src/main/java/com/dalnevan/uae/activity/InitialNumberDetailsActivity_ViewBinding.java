/*
 * Connects an InitialNumberDetailsActivity to its layout. The constructor finds three text labels
 * and two layout containers in the given root view and stores them on the activity. It attaches
 * debouncing click listeners to four buttons: cancel, cancel for a number transfer, and two
 * continue buttons that both call onContinueBooking. The buttons are kept in fields so that unbind
 * can detach their listeners and clear every reference; after the first unbind, a second call
 * throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class InitialNumberDetailsActivity_ViewBinding implements Unbinder {
  private InitialNumberDetailsActivity target;

  /**
   * The four button fields exist only so that unbind can reach the views again and remove their
   * listeners.
   */
  private View cancelButton;

  private View cancelMnpButton;

  private View continueButton;

  private View continueMnpButton;

  @UiThread
  public InitialNumberDetailsActivity_ViewBinding(InitialNumberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has the wrong type, so a changed layout fails here rather than later.
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
    target.expiryLabel = Utils.findRequiredViewAsType(source, R.id.label_expiry, "field 'expiryLabel'", TextView.class);
    target.mnpNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_mnp_number, "field 'mnpNumberLabel'", TextView.class);
    target.mnpLayout = Utils.findRequiredView(source, R.id.layoutMNP, "field 'mnpLayout'");
    target.regularNumberLayout = Utils.findRequiredView(source, R.id.layoutRegularNumber, "field 'regularNumberLayout'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBooking'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_mnp, "method 'onCancelMNPlBooking'");
    cancelMnpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMNPlBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueBooking'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueBooking();
      }
    });
    // The second continue button, on the number-transfer layout, leads to the same handler as the
    // regular one, so both layouts continue the same way.
    view = Utils.findRequiredView(source, R.id.btn_continue_mnp, "method 'onContinueBooking'");
    continueMnpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueBooking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialNumberDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity first makes a repeat call fail at the check above, before any
    // field is touched twice.
    this.target = null;

    target.numberLabel = null;
    target.expiryLabel = null;
    target.mnpNumberLabel = null;
    target.mnpLayout = null;
    target.regularNumberLayout = null;

    // Removing the listeners stops the views from keeping references to the activity through their
    // click handlers.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    cancelMnpButton.setOnClickListener(null);
    cancelMnpButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    continueMnpButton.setOnClickListener(null);
    continueMnpButton = null;
  }
}
