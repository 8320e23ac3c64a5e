/*
 * Wraps the inflated auto-recharge screen and exposes its save button, two progress wheels,
 * container layout, switch, toolbar and two number wheels as typed fields. Callers either inflate
 * the activity_auto_recharge layout through inflate, which then calls bind, or pass a root they
 * already inflated straight to bind. bind looks up each child id in a fixed order. It either
 * builds the binding with all eight views or throws an exception that names the first id it could
 * not find, so a returned binding has no null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class ActivityAutoRechargeBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final ProgressWheel circleAmount;

  @NonNull
  public final ProgressWheel circleThreshold;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final GreenSwitch switchAskMeBeforeRecharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NumberSpinnerWheelView wheelAmount;

  @NonNull
  public final NumberSpinnerWheelView wheelThreshold;

  private ActivityAutoRechargeBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnSaveChanges, @NonNull ProgressWheel circleAmount,
      @NonNull ProgressWheel circleThreshold, @NonNull LinearLayout layoutContainer,
      @NonNull GreenSwitch switchAskMeBeforeRecharge, @NonNull Toolbar toolbar,
      @NonNull NumberSpinnerWheelView wheelAmount, @NonNull NumberSpinnerWheelView wheelThreshold) {
    this.rootLayout = rootLayout;
    this.btnSaveChanges = btnSaveChanges;
    this.circleAmount = circleAmount;
    this.circleThreshold = circleThreshold;
    this.layoutContainer = layoutContainer;
    this.switchAskMeBeforeRecharge = switchAskMeBeforeRecharge;
    this.toolbar = toolbar;
    this.wheelAmount = wheelAmount;
    this.wheelThreshold = wheelThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root instead
    // of the parent, which is the view bind needs. The parent still lets the root's layout
    // parameters be applied.
    View root = inflater.inflate(R.layout.activity_auto_recharge, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoRechargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup leaves this labeled block on its first null. Code after the block runs only when
    // a view is missing, because the success path returns from inside it.
    missingId: {
      id = R.ViewIds.btn_save_changes;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      // For example, if btn_save_changes is found but circle_amout is not, the break leaves id
      // holding circle_amout's id. The error then names that view, and the later ids are never
      // searched.
      id = R.ViewIds.circle_amout;
      ProgressWheel circleAmount = ViewBindings.findChildViewById(rootView, id);
      if (circleAmount == null) {
        break missingId;
      }

      id = R.ViewIds.circle_threshold;
      ProgressWheel circleThreshold = ViewBindings.findChildViewById(rootView, id);
      if (circleThreshold == null) {
        break missingId;
      }

      id = R.ViewIds.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.ViewIds.switch_ask_me_before_recharge;
      GreenSwitch switchAskMeBeforeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (switchAskMeBeforeRecharge == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_amount;
      NumberSpinnerWheelView wheelAmount = ViewBindings.findChildViewById(rootView, id);
      if (wheelAmount == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_threshold;
      NumberSpinnerWheelView wheelThreshold = ViewBindings.findChildViewById(rootView, id);
      if (wheelThreshold == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityAutoRechargeBinding((LinearLayout) rootView, btnSaveChanges, circleAmount,
          circleThreshold, layoutContainer, switchAskMeBeforeRecharge, toolbar, wheelAmount,
          wheelThreshold);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
