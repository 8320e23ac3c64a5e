/*
 * Connects TerminationLandingActivity's layout to its fields and click methods, then undoes that
 * on unbind. The constructor looks up views by id in the source view, assigns the label and the
 * two buttons to the activity, and gives each of the three buttons a DebouncingOnClickListener
 * that calls the matching activity method. unbind may run only once. It nulls the activity fields
 * and detaches every listener so neither side keeps the other's views.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerminationLandingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target means the bindings were already released.
   */
  private TerminationLandingActivity target;

  /**
   * Kept only so unbind can detach the listener. Same for the two views below.
   */
  private View cancelTerminationView;

  private View pausePlanView;

  private View closeAccountView;

  @UiThread
  public TerminationLandingActivity_ViewBinding(final TerminationLandingActivity target,
      View source) {
    this.target = target;

    View view;
    target.pauseFeeLabel = Utils.findOptionalViewAsType(source, R.id.label_pause_hint, "field 'pauseFeeLabel'", TextView.class);
    // One lookup serves both the field and the click method, so one view holds both bindings.
    view = Utils.findOptionalViewAsType(source, R.id.btn_cancel_termination, "field 'cancelScheduledTermination' and method 'onCancelScheduledTermination'", View.class);
    target.cancelScheduledTermination = Utils.castView(view, R.id.btn_cancel_termination, "field 'cancelScheduledTermination'", Button.class);
    cancelTerminationView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a double
    // tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelScheduledTermination();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.btn_pause_plan, "field 'pausePlanButton' and method 'onPauseClicked'", View.class);
    target.pausePlanButton = Utils.castView(view, R.id.btn_pause_plan, "field 'pausePlanButton'", Button.class);
    pausePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClicked();
      }
    });
    // The close button has no activity field; only its click handler is bound.
    view = Utils.findOptionalViewAsType(source, R.id.btn_close_account, "method 'onCloseClicked'", View.class);
    closeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminationLandingActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pauseFeeLabel = null;
    target.cancelScheduledTermination = null;
    target.pausePlanButton = null;

    // Detaching the listeners drops their references to the activity target.
    cancelTerminationView.setOnClickListener(null);
    cancelTerminationView = null;
    pausePlanView.setOnClickListener(null);
    pausePlanView = null;
    closeAccountView.setOnClickListener(null);
    closeAccountView = null;
  }
}
