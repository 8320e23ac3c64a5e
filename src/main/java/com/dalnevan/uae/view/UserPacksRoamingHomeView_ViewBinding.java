/*
 * Connects UserPacksRoamingHomeView to its inflated layout. The constructor looks up each view by
 * id in source, casts it and stores it in the target's fields. It installs listeners that forward
 * toggle changes and button clicks to the target's handler methods. The four views that carry
 * listeners are kept here so unbind() can detach them after it clears the target fields. A second
 * unbind() throws.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ViewFinder;

public class UserPacksRoamingHomeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  private UserPacksRoamingHomeView target;

  /**
   * Kept separately from the target's field so unbind() can still reach the view after that field
   * is nulled.
   */
  private View callsDataToggleView;

  private View addButtonView;

  private View retryButtonView;

  private View dismissButtonView;

  @UiThread
  public UserPacksRoamingHomeView_ViewBinding(final UserPacksRoamingHomeView target,
      View source) {
    this.target = target;

    target.progressBar = ViewFinder.findViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.regionNameLabel = ViewFinder.findViewAsType(source, R.id.label_region, "field 'regionNameLabel'", TextView.class);
    target.pager = ViewFinder.findViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerIndicator = ViewFinder.findViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.bodyView = ViewFinder.findView(source, R.id.layout_body, "field 'bodyView'");
    target.headerLayout = ViewFinder.findView(source, R.id.layout_header, "field 'headerLayout'");
    target.paymentFailedLayout = ViewFinder.findView(source, R.id.layout_payment_failed_msg, "field 'paymentFailedLayout'");
    View view;
    // One lookup serves both a field and a handler, so the description names both.
    view = ViewFinder.findView(source, R.id.btn_switch_calls_data, "field 'callsDataToggleButton' and method 'onValiditySwitchChecked'");
    target.callsDataToggleButton = ViewFinder.castView(view, R.id.btn_switch_calls_data, "field 'callsDataToggleButton'", ToggleButton.class);
    callsDataToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onValiditySwitchChecked();
      }
    });
    view = ViewFinder.findView(source, R.id.btn_add, "field 'addButton' and method 'onAddRoamingPackClick'");
    target.addButton = ViewFinder.castView(view, R.id.btn_add, "field 'addButton'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddRoamingPackClick();
      }
    });
    target.roamingTitle = ViewFinder.findViewAsType(source, R.id.label_roaming, "field 'roamingTitle'", TextView.class);
    target.serviceStatusLabel = ViewFinder.findViewAsType(source, R.id.serviceStatusLabel, "field 'serviceStatusLabel'", TextView.class);
    target.pausedPlanLayout = ViewFinder.findView(source, R.id.layout_plan_pause, "field 'pausedPlanLayout'");
    // The retry and dismiss buttons get no field on the target, only a click listener.
    view = ViewFinder.findView(source, R.id.btn_retry_payment, "method 'onRetryButtonClick'");
    retryButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryButtonClick();
      }
    });
    view = ViewFinder.findView(source, R.id.btn_dismiss, "method 'onDismissButtonClick'");
    dismissButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDismissButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPacksRoamingHomeView target = this.target;
    // Calling unbind() twice fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.regionNameLabel = null;
    target.pager = null;
    target.pagerIndicator = null;
    target.bodyView = null;
    target.headerLayout = null;
    target.paymentFailedLayout = null;
    target.callsDataToggleButton = null;
    target.addButton = null;
    target.roamingTitle = null;
    target.serviceStatusLabel = null;
    target.pausedPlanLayout = null;

    ((CompoundButton) callsDataToggleView).setOnCheckedChangeListener(null);
    callsDataToggleView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
  }
}
