/*
 * Connects the confirmation screen's fields to views found under the given root, and routes four
 * clicks to its handlers: close, update plan, dismiss and share data. unbind reverses this by
 * nulling the target's fields and detaching each listener, and it can run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoosterPurchaseConfirmationActivity_ViewBinding implements Unbinder {
  private BoosterPurchaseConfirmationActivity target;

  private View closeButtonView;

  private View updatePlanButtonView;

  private View dismissButtonView;

  private View shareDataButtonView;

  @UiThread
  public BoosterPurchaseConfirmationActivity_ViewBinding(BoosterPurchaseConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, with the quoted description in the message, so a
    // layout lacking any of these views fails at bind time.
    target.boostChargeAmountLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_boost_charged_amount, "field 'boostChargeAmountLabel'", TextView.class);
    target.updatePlanHintLayout = Utils.findRequiredView(source, R.ViewIds.layout_update_plan_hint, "field 'updatePlanHintLayout'");
    target.rootView = Utils.findRequiredViewAsType(source, R.ViewIds.root, "field 'rootView'", ViewGroup.class);
    target.overlayView = Utils.findRequiredView(source, R.ViewIds.layout_overlay, "field 'overlayView'");
    target.animationContainer = Utils.findRequiredView(source, R.ViewIds.layout_animation_container, "field 'animationContainer'");
    view = Utils.findRequiredView(source, R.ViewIds.closeButton, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = view;
    closeButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap cannot run onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.groupsBoosterActionsLayout = Utils.findRequiredView(source, R.ViewIds.groupsBoosterActionsLayout, "field 'groupsBoosterActionsLayout'");
    // The update-plan, dismiss and share-data buttons get listeners only; the activity holds no
    // fields for them.
    view = Utils.findRequiredView(source, R.ViewIds.btn_update_your_plan, "method 'onUpdatePlanClick'");
    updatePlanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdatePlanClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.dismissButton, "method 'onDismissClick'");
    dismissButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.shareDataButton, "method 'onShareDataClick'");
    shareDataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareDataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoosterPurchaseConfirmationActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boostChargeAmountLabel = null;
    target.updatePlanHintLayout = null;
    target.rootView = null;
    target.overlayView = null;
    target.animationContainer = null;
    target.closeButton = null;
    target.groupsBoosterActionsLayout = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // nulled above and three of these buttons never had target fields.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    updatePlanButtonView.setOnClickListener(null);
    updatePlanButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    shareDataButtonView.setOnClickListener(null);
    shareDataButtonView = null;
  }
}
