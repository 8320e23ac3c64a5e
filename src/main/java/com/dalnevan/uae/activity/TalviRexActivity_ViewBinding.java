/*
 * The constructor records the activity, fills ten fields, and attaches one click listener and five
 * checked-change listeners; unbind reverses these in the same grouping. Each checkbox handler
 * receives the new checked state, and the confirm button serves as both a field and a click
 * target.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

/**
 * Wires TalviRexActivity's fields and its click and check handlers to views in the
 * inflated layout, and undoes that in unbind. An instance may be unbound only once.
 */
public class TalviRexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private TalviRexActivity activity;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View viewConfirm;

  private View viewNumberCheck;

  private View viewBalanceCheck;

  private View viewAppCheck;

  private View viewContentServicesCheck;

  private View viewRefundCheck;

  @UiThread
  public TalviRexActivity_ViewBinding(TalviRexActivity target, View source) {
    activity = target;

    View view;
    // A missing id or a view of the wrong type throws an IllegalStateException whose message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.label_header, "field 'headerText'", TextView.class);
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
    target.numberHeaderLable = Utils.findRequiredViewAsType(source, R.id.label_number_header, "field 'numberHeaderLable'", TextView.class);
    // This view is found once and used both as the confirmButton field, after a cast to Button,
    // and as the click target for onConfirmClicked.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.btn_close, "field 'confirmButton'", Button.class);
    viewConfirm = view;
    // Quick repeat clicks are ignored, so a double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    target.appAccessContainer = Utils.findRequiredView(source, R.id.container_app_access, "field 'appAccessContainer'");
    target.refundContainer = Utils.findRequiredView(source, R.id.container_refund, "field 'refundContainer'");
    target.balanceNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_balance_header, "field 'balanceNoteLabel'", TextView.class);
    target.refundHederLabel = Utils.findRequiredViewAsType(source, R.id.label_refund_header, "field 'refundHederLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.id.subtitleLabel, "field 'subtitleLabel'", TextView.class);
    // Each checkbox binds only a listener, with no activity field; the view is cast to
    // CompoundButton, which throws ClassCastException if the layout uses another view type.
    view = Utils.findRequiredView(source, R.id.check_number, "method 'onNumberChecked'");
    viewNumberCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // onCheckedChanged fires whenever the checked state changes, including changes made from
        // code with setChecked, so the handlers also see changes the code makes.
        target.onNumberChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_balance, "method 'onBalanceChecked'");
    viewBalanceCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onBalanceChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_app, "method 'onAppChecked'");
    viewAppCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAppChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_content_services, "method 'onContentServicesChecked'");
    viewContentServicesCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onContentServicesChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_refund, "method 'onRefundChecked'");
    viewRefundCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRefundChecked(isChecked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TalviRexActivity target = activity;
    // The first unbind clears activity, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Fields are nulled before listeners are detached; the activity must not use these views after
    // unbind.
    target.toolbar = null;
    target.headerText = null;
    target.numberLabel = null;
    target.numberHeaderLable = null;
    target.confirmButton = null;
    target.appAccessContainer = null;
    target.refundContainer = null;
    target.balanceNoteLabel = null;
    target.refundHederLabel = null;
    target.subtitleLabel = null;

    // Listeners are detached from the stored views so they stop holding the activity and no event
    // reaches it after teardown.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    ((CompoundButton) viewNumberCheck).setOnCheckedChangeListener(null);
    viewNumberCheck = null;
    ((CompoundButton) viewBalanceCheck).setOnCheckedChangeListener(null);
    viewBalanceCheck = null;
    ((CompoundButton) viewAppCheck).setOnCheckedChangeListener(null);
    viewAppCheck = null;
    ((CompoundButton) viewContentServicesCheck).setOnCheckedChangeListener(null);
    viewContentServicesCheck = null;
    ((CompoundButton) viewRefundCheck).setOnCheckedChangeListener(null);
    viewRefundCheck = null;
  }
}
