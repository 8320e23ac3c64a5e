/*
 * Gives typed access to the twenty child views of the fragment_dialog_device_subscription_schedule
 * layout and its FrameLayout root. inflate builds the tree from the layout and passes it to bind,
 * and bind can also be used on a tree inflated elsewhere. bind finds each child by id in the
 * alphabetical order of the ids and calls the private constructor only when every one is present.
 * The constructor's parameter order has to match that call exactly.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeviceSubscriptionScheduleBinding implements ViewBinding {
  /**
   * Private and final, and returned as a FrameLayout by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VirginButton continueButton;

  /**
   * Declared as TextView although its id is btn_zaam_tc, so the layout view only has to be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView zaamTcButton;

  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final TextView deviceSubscriptionValueToday;

  /**
   * Typed as plain View, so the divider_today view may be of any View class, and only View methods
   * are available through this field.
   */
  @NonNull
  public final View todayDivider;

  @NonNull
  public final ImageView monthsIcon;

  @NonNull
  public final ImageView todayIcon;

  @NonNull
  public final ImageView zaamIcon;

  @NonNull
  public final TextView deviceSubscriptionMonthlyLabel;

  @NonNull
  public final TextView deviceSubscriptionTodayLabel;

  @NonNull
  public final TextView minSubscriptionsLabel;

  @NonNull
  public final TextView monthsLabel;

  @NonNull
  public final TextView planTodayLabel;

  @NonNull
  public final TextView poweredByLabel;

  @NonNull
  public final TextView scheduleLabel;

  @NonNull
  public final TextView todayLabel;

  @NonNull
  public final TextView planValueToday;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueMonths;

  @NonNull
  public final TextView valueToday;

  /**
   * Twenty-one parameters, many of them TextView: swapping two TextView arguments in the call from
   * bind still compiles but binds views to the wrong fields. Keep the order in step with the
   * return statement in bind.
   */
  private FragmentDialogDeviceSubscriptionScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull VirginButton continueButton, @NonNull TextView zaamTcButton,
      @NonNull FrameLayout warningContainer, @NonNull TextView deviceSubscriptionValueToday,
      @NonNull View todayDivider, @NonNull ImageView monthsIcon, @NonNull ImageView todayIcon,
      @NonNull ImageView zaamIcon, @NonNull TextView deviceSubscriptionMonthlyLabel,
      @NonNull TextView deviceSubscriptionTodayLabel, @NonNull TextView minSubscriptionsLabel,
      @NonNull TextView monthsLabel, @NonNull TextView planTodayLabel,
      @NonNull TextView poweredByLabel, @NonNull TextView scheduleLabel,
      @NonNull TextView todayLabel, @NonNull TextView planValueToday,
      @NonNull TextView titleLabel, @NonNull TextView valueMonths, @NonNull TextView valueToday) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.zaamTcButton = zaamTcButton;
    this.warningContainer = warningContainer;
    this.deviceSubscriptionValueToday = deviceSubscriptionValueToday;
    this.todayDivider = todayDivider;
    this.monthsIcon = monthsIcon;
    this.todayIcon = todayIcon;
    this.zaamIcon = zaamIcon;
    this.deviceSubscriptionMonthlyLabel = deviceSubscriptionMonthlyLabel;
    this.deviceSubscriptionTodayLabel = deviceSubscriptionTodayLabel;
    this.minSubscriptionsLabel = minSubscriptionsLabel;
    this.monthsLabel = monthsLabel;
    this.planTodayLabel = planTodayLabel;
    this.poweredByLabel = poweredByLabel;
    this.scheduleLabel = scheduleLabel;
    this.todayLabel = todayLabel;
    this.planValueToday = planValueToday;
    this.titleLabel = titleLabel;
    this.valueMonths = valueMonths;
    this.valueToday = valueToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind searches the layout root
    // and not the parent; the parent, if given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_device_subscription_schedule, parent, false);
    if (attachToParent) {
      // With attachToParent true this dereferences parent, so a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if ic_today is absent, the five lookups before it have succeeded, id
    // is R.ViewIds.ic_today, and ic_zaam and everything after it are never searched. A second
    // missing view shows up only after the first is present.
    missingId: {
      id = R.ViewIds.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_zaam_tc;
      TextView zaamTcButton = ViewBindings.findChildViewById(rootView, id);
      if (zaamTcButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_warning;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // This is one of three separate today-value ids, along with plan_value_today and
      // value_today; each one binds its own field.
      id = R.ViewIds.device_subscription_value_today;
      TextView deviceSubscriptionValueToday = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubscriptionValueToday == null) {
        break missingId;
      }

      // Any View is accepted for this id, so a type mismatch cannot fail here, unlike the typed
      // lookups around it.
      id = R.ViewIds.divider_today;
      View todayDivider = ViewBindings.findChildViewById(rootView, id);
      if (todayDivider == null) {
        break missingId;
      }

      id = R.ViewIds.ic_months;
      ImageView monthsIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthsIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ic_today;
      ImageView todayIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ic_zaam;
      ImageView zaamIcon = ViewBindings.findChildViewById(rootView, id);
      if (zaamIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_device_subscription_monthly;
      TextView deviceSubscriptionMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubscriptionMonthlyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_device_subscription_today;
      TextView deviceSubscriptionTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubscriptionTodayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_min_subscriptions;
      TextView minSubscriptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (minSubscriptionsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_months;
      TextView monthsLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_plan_today;
      TextView planTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (planTodayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_powered_by;
      TextView poweredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_schedule;
      TextView scheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_today;
      TextView todayLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plan_value_today;
      TextView planValueToday = ViewBindings.findChildViewById(rootView, id);
      if (planValueToday == null) {
        break missingId;
      }

      // titleLabel is bound to the id title.
      id = R.ViewIds.title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.value_months;
      TextView valueMonths = ViewBindings.findChildViewById(rootView, id);
      if (valueMonths == null) {
        break missingId;
      }

      id = R.ViewIds.value_today;
      TextView valueToday = ViewBindings.findChildViewById(rootView, id);
      if (valueToday == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentDialogDeviceSubscriptionScheduleBinding((FrameLayout) rootView,
          continueButton, zaamTcButton, warningContainer, deviceSubscriptionValueToday, todayDivider,
          monthsIcon, todayIcon, zaamIcon, deviceSubscriptionMonthlyLabel,
          deviceSubscriptionTodayLabel, minSubscriptionsLabel, monthsLabel, planTodayLabel,
          poweredByLabel, scheduleLabel, todayLabel, planValueToday, titleLabel, valueMonths,
          valueToday);
    }
    // Converts the missing id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
