/*
 * Binds AutoRechargeActivity's seven view fields and its save-button handler to views found by id,
 * and releases them in unbind, which may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public class AutoRechargeActivity_ViewBinding implements Unbinder {
  private AutoRechargeActivity target;

  private View viewSaveChanges;

  @UiThread
  public AutoRechargeActivity_ViewBinding(final AutoRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.circleAmount = Utils.findRequiredViewAsType(source, R.id.circle_amout, "field 'circleAmount'", ProgressWheel.class);
    target.circleThreshold = Utils.findRequiredViewAsType(source, R.id.circle_threshold, "field 'circleThreshold'", ProgressWheel.class);
    // wheelAmount and wheelThreshold are looked up by separate ids; a missing id or a view of
    // another type throws, with the field name in the message.
    target.wheelAmount = Utils.findRequiredViewAsType(source, R.id.wheel_amount, "field 'wheelAmount'", NumberSpinnerWheelView.class);
    target.wheelThreshold = Utils.findRequiredViewAsType(source, R.id.wheel_threshold, "field 'wheelThreshold'", NumberSpinnerWheelView.class);
    target.switchAskMeBeforeRecharge = Utils.findRequiredViewAsType(source, R.id.switch_ask_me_before_recharge, "field 'switchAskMeBeforeRecharge'", GreenSwitch.class);
    target.containerLayout = Utils.findRequiredView(source, R.id.layout_container, "field 'containerLayout'");
    view = Utils.findRequiredView(source, R.id.btn_save_changes, "method 'onSaveChanges'");
    viewSaveChanges = view;
    // Repeat clicks in quick succession are ignored, so one tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveChanges();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AutoRechargeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity's own code must not touch these views after
    // unbind.
    target.toolbar = null;
    target.circleAmount = null;
    target.circleThreshold = null;
    target.wheelAmount = null;
    target.wheelThreshold = null;
    target.switchAskMeBeforeRecharge = null;
    target.containerLayout = null;

    // Removing the listener drops the inner class's reference to the activity.
    viewSaveChanges.setOnClickListener(null);
    viewSaveChanges = null;
  }
}
