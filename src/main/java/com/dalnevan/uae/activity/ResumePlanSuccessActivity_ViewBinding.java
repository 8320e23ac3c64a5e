/*
 * Binds the number, number-name and confirmation labels of ResumePlanSuccessActivity and routes
 * debounced taps on btn_close to onCloseClicked. unbind, allowed once, releases them.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResumePlanSuccessActivity_ViewBinding implements Unbinder {
  private ResumePlanSuccessActivity target;

  private View closeView;

  @UiThread
  public ResumePlanSuccessActivity_ViewBinding(final ResumePlanSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.numberLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_number, "field 'numberLabel'", TextView.class);
    target.numberNameLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_number_name, "field 'numberNameLabel'", TextView.class);
    target.confirmationLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_confirmation, "field 'confirmationLabel'", TextView.class);
    // The close button has no activity field. closeView is the only reference to it, kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.ViewIds.btn_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumePlanSuccessActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberLabel = null;
    target.numberNameLabel = null;
    target.confirmationLabel = null;

    // Removing the listener drops the anonymous class's reference to the activity from the button.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
