/*
 * Connects AccountUnfreezeConfirmationActivity's view fields and click handlers to views found by
 * id under a given root, and reverses that in unbind. The constructor fills six fields and
 * attaches three click listeners; unbind nulls the same fields and detaches the listeners, and may
 * run only once per instance.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class AccountUnfreezeConfirmationActivity_ViewBinding implements Unbinder {
  private AccountUnfreezeConfirmationActivity target;

  private View viewRecharge;

  private View viewDone;

  private View viewUpdateInfo;

  @UiThread
  public AccountUnfreezeConfirmationActivity_ViewBinding(
      final AccountUnfreezeConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so the layout and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.successMessageLabel = Utils.findRequiredViewAsType(source, R.id.label_success_msg, "field 'successMessageLabel'", TextView.class);
    target.successRemainingDaysMessageLabel = Utils.findRequiredViewAsType(source, R.id.label_account_unfreeze_success_remaining_days, "field 'successRemainingDaysMessageLabel'", TextView.class);
    // The recharge button is both a field and a click target, so it is looked up once, cast to
    // Button, and kept in viewRecharge so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'rechargeButton' and method 'onRechargeClick'");
    target.rechargeButton = Utils.castView(view, R.id.btn_recharge, "field 'rechargeButton'", Button.class);
    viewRecharge = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not start the recharge screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClick();
      }
    });
    target.successView = Utils.findRequiredView(source, R.id.layout_success, "field 'successView'");
    target.failureView = Utils.findRequiredView(source, R.id.scroll_failure, "field 'failureView'");
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_info, "method 'onUpdateInfoClick'");
    viewUpdateInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateInfoClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountUnfreezeConfirmationActivity target = this.target;
    // target doubles as the bound marker: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.successMessageLabel = null;
    target.successRemainingDaysMessageLabel = null;
    target.rechargeButton = null;
    target.successView = null;
    target.failureView = null;

    // Detaching the listeners drops the inner classes that reference the activity, so views that
    // outlive it do not keep it reachable.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewUpdateInfo.setOnClickListener(null);
    viewUpdateInfo = null;
  }
}
