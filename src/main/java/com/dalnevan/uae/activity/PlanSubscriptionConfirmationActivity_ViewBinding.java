/*
 * Binds the plan confirmation screen's views into the activity and routes taps on the continue
 * button to onContinueClicked. The constructor fills the activity's fields and keeps the button
 * view so that unbind can detach its listener. unbind clears the fields and that listener, and a
 * second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ViewPlanBar;

public class PlanSubscriptionConfirmationActivity_ViewBinding implements Unbinder {

  private PlanSubscriptionConfirmationActivity target;

  private View continueView;

  @UiThread
  public PlanSubscriptionConfirmationActivity_ViewBinding(final PlanSubscriptionConfirmationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewId.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.planBarView = Utils.findRequiredViewAsType(source, R.ViewId.view_plan_bar, "field 'planBarView'", ViewPlanBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.ViewId.list, "field 'list'", RecyclerView.class);
    View view;
    // The button is looked up once as a plain View for the listener, then cast to Button for the
    // field; the error text names both uses.
    view = Utils.findRequiredView(source, R.ViewId.btn_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.ViewId.btn_continue, "field 'continueButton'", Button.class);
    continueView = view;
    // The debouncing listener ignores taps in quick succession, so a double tap cannot set the
    // result and call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClicked(
        );
      }
    });
    target.doNotShowAgainCheckbox = Utils.findRequiredViewAsType(source, R.ViewId.check_do_not_show_again, "field 'doNotShowAgainCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSubscriptionConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.planBarView = null;
    target.list = null;
    target.continueButton = null;
    target.doNotShowAgainCheckbox = null;

    // Removing the listener drops the reference to the activity held by the anonymous class.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
