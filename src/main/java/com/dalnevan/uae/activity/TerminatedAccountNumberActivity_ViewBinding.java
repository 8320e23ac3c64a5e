/*
 * Connects a TerminatedAccountNumberActivity to its layout. Required views are looked up by id and
 * assigned into the activity, and three buttons get debounced click listeners that call the
 * activity's handlers. unbind, allowed once, nulls the fields and removes all three listeners.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerminatedAccountNumberActivity_ViewBinding implements Unbinder {
  private TerminatedAccountNumberActivity target;

  private View differentNumberView;

  private View differentEmailView;

  /**
   * The get-it button has no field in the activity; this reference exists only so unbind can clear
   * its listener.
   */
  private View getItView;

  @UiThread
  public TerminatedAccountNumberActivity_ViewBinding(
      final TerminatedAccountNumberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's type does not match, and the quoted
    // field name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.mobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_mobile_number, "field 'mobileNumberLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    // One lookup serves both the field and its click handler, and the description names both.
    view = Utils.findRequiredView(source, R.id.btn_use_different_number, "field 'useDifferentNumberButton' and method 'useDifferentNumberClick'");
    target.useDifferentNumberButton = Utils.castView(view, R.id.btn_use_different_number, "field 'useDifferentNumberButton'", Button.class);
    differentNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useDifferentNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_different_email, "field 'useDifferentEmailButton' and method 'userDifferentEmailClick'");
    target.useDifferentEmailButton = Utils.castView(view, R.id.btn_use_different_email, "field 'useDifferentEmailButton'", Button.class);
    differentEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userDifferentEmailClick();
      }
    });
    // Looked up only for its click handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_get_it, "method 'onGetItButtonClick'");
    getItView = view;
    // As with the other buttons, the debouncing listener ignores a second tap that arrives before
    // the first has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetItButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminatedAccountNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.toolbar = null;
    target.mobileNumberLabel = null;
    target.messageLabel = null;
    target.useDifferentNumberButton = null;
    target.useDifferentEmailButton = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    differentNumberView.setOnClickListener(null);
    differentNumberView = null;
    differentEmailView.setOnClickListener(null);
    differentEmailView = null;
    getItView.setOnClickListener(null);
    getItView = null;
  }
}
