/*
 * Connects a TerminationCanceledActivity to its layout. The constructor assigns the required
 * container view and routes debounced clicks on the close button to onCloseClicked. unbind,
 * allowed once, clears the field and the listener.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerminationCanceledActivity_ViewBinding implements Unbinder {
  private TerminationCanceledActivity target;

  /**
   * Kept only so unbind can detach the close button's listener, since the activity holds no field
   * for that button.
   */
  private View closeView;

  @UiThread
  public TerminationCanceledActivity_ViewBinding(final TerminationCanceledActivity target,
      View source) {
    this.target = target;

    View view;
    target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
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
    TerminationCanceledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
