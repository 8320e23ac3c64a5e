/*
 * Connects the roaming pass view to its layout. The constructor fills the target's widget fields
 * from the source view by id and attaches listeners that forward the toggle's checked event and
 * six button clicks to the target's handler methods. Each view that gets a listener is also kept
 * in its own field, so unbind can detach the listener later. unbind nulls the target's fields and
 * these references, and it may run only once per binding.
 */
package com.dalnevan.uae.view;

import android.view.View;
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

import e0.b_2;
import e0.d_2;

public class UserPacksRoamingPassHomeView_ViewBinding implements Unbinder {
  /**
   * The bound view. It is null after unbind, which is how a second unbind call is detected.
   */
  private UserPacksRoamingPassHomeView target;

  /**
   * This and the following view fields exist only so unbind can remove the listeners attached in
   * the constructor.
   */
  private View callsDataToggleView;

  private View addButtonView;

  private View retryButtonView;

  private View dismissButtonView;

  private View reactivateButtonView;

  private View editStartDateButtonView;

  private View activateNowButtonView;

  /**
   * Must run on the UI thread. For the toggle and the add button, the field and the listener are
   * both set from one looked-up view, so they refer to the same widget.
   */
  @UiThread
  public UserPacksRoamingPassHomeView_ViewBinding(UserPacksRoamingPassHomeView target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = d_2.f(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.regionNameLabel = d_2.f(source, R.id.label_region, "field 'regionNameLabel'", TextView.class);
    target.pager = d_2.f(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerIndicator = d_2.f(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.bodyView = d_2.e(source, R.id.layout_body, "field 'bodyView'");
    target.headerLayout = d_2.e(source, R.id.layout_header, "field 'headerLayout'");
    target.paymentFailedLayout = d_2.e(source, R.id.layout_payment_failed_msg, "field 'paymentFailedLayout'");
    target.paymentFailedLabel = d_2.f(source, R.id.label_payment_failed, "field 'paymentFailedLabel'", TextView.class);
    // The looked-up view is stored in callsDataToggleButton and also cast to CompoundButton for
    // its listener. The handler ignores the button and the checked value, because the target reads
    // the toggle state itself.
    view = d_2.e(source, R.id.btn_switch_calls_data, "field 'callsDataToggleButton' and method 'onValiditySwitchChecked'");
    target.callsDataToggleButton = d_2.c(view, R.id.btn_switch_calls_data, "field 'callsDataToggleButton'", ToggleButton.class);
    callsDataToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onValiditySwitchChecked();
      }
    });
    // Same pattern for the add button, whose click goes to onAddRoamingPackClick.
    view = d_2.e(source, R.id.btn_add, "field 'addButton' and method 'onAddRoamingPackClick'");
    target.addButton = d_2.c(view, R.id.btn_add, "field 'addButton'", VirginButton.class);
    addButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onAddRoamingPackClick();
      }
    });
    target.roamingTitle = d_2.f(source, R.id.label_roaming, "field 'roamingTitle'", TextView.class);
    target.serviceStatusLabel = d_2.f(source, R.id.serviceStatusLabel, "field 'serviceStatusLabel'", TextView.class);
    target.pausedPlanLayout = d_2.e(source, R.id.layout_plan_pause, "field 'pausedPlanLayout'");
    target.pauseLabel = d_2.f(source, R.id.label_pause_body, "field 'pauseLabel'", TextView.class);
    target.changeDateActionsContainer = d_2.e(source, R.id.changeDateActionsContainer, "field 'changeDateActionsContainer'");
    // The remaining buttons have no target field; only their listener and the local reference for
    // unbind are kept.
    view = d_2.e(source, R.id.btn_retry_payment, "method 'onRetryButtonClick'");
    retryButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onRetryButtonClick();
      }
    });
    view = d_2.e(source, R.id.btn_dismiss, "method 'onDismissButtonClick'");
    dismissButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onDismissButtonClick();
      }
    });
    view = d_2.e(source, R.id.btn_reactivate_plan, "method 'onReactivatePlanClick'");
    reactivateButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onReactivatePlanClick();
      }
    });
    view = d_2.e(source, R.id.btn_edit_start_date, "method 'onEditActivationButtonClick'");
    editStartDateButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onEditActivationButtonClick();
      }
    });
    view = d_2.e(source, R.id.btn_activate_now, "method 'onActivateNowButtonClick'");
    activateNowButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onActivateNowButtonClick();
      }
    });
  }

  /**
   * Subclass overrides must call this method. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPacksRoamingPassHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

    target.progressBar = null;
    target.regionNameLabel = null;
    target.pager = null;
    target.pagerIndicator = null;
    target.bodyView = null;
    target.headerLayout = null;
    target.paymentFailedLayout = null;
    target.paymentFailedLabel = null;
    target.callsDataToggleButton = null;
    target.addButton = null;
    target.roamingTitle = null;
    target.serviceStatusLabel = null;
    target.pausedPlanLayout = null;
    target.pauseLabel = null;
    target.changeDateActionsContainer = null;

    ((CompoundButton) callsDataToggleView).setOnCheckedChangeListener(null);
    callsDataToggleView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    reactivateButtonView.setOnClickListener(null);
    reactivateButtonView = null;
    editStartDateButtonView.setOnClickListener(null);
    editStartDateButtonView = null;
    activateNowButtonView.setOnClickListener(null);
    activateNowButtonView = null;
  }
}
