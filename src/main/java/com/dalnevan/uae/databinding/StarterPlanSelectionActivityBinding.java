/*
 * Declares the views of the activity_starter_plan_selection layout as public final fields and
 * offers static inflate and bind entry points. The concrete lookup of views happens in the Impl
 * subclass, which calls the protected constructor. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. Each
 * path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_starter_plan_selection layout id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ArrowSwitch;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;

public abstract class StarterPlanSelectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView carryoverFeatureLabel;

  @NonNull
  public final VirginButton choosePlanButton;

  /**
   * Root of the layout; the subclass fills it from slot 0 of the mapped views instead of from an
   * id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView dataPromoValueLabel;

  @NonNull
  public final TextView dataValueLabel;

  @NonNull
  public final TextView internationalPromoValueLabel;

  @NonNull
  public final TextView internationalValueLabel;

  @NonNull
  public final TextView localPromoValueLabel;

  @NonNull
  public final TextView localValueLabel;

  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  @NonNull
  public final CheckBox planFeaturesCheckbox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final ArrowSwitch planToggle;

  @NonNull
  public final TextView price1Label;

  @NonNull
  public final TextView price2Label;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Resolved under the toolbar_actionbar id, not an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GreenSwitch vatToggle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding watches, and
   * the subclass passes 0. Each view argument is stored as given, in field declaration order.
   */
  protected StarterPlanSelectionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carryoverFeatureLabel, VirginButton choosePlanButton,
      RelativeLayout rootLayout, TextView dataPromoValueLabel, TextView dataValueLabel,
      TextView internationalPromoValueLabel, TextView internationalValueLabel,
      TextView localPromoValueLabel, TextView localValueLabel, LinearLayout planDynamicFeaturesLayout,
      CheckBox planFeaturesCheckbox, LinearLayout planFeaturesLayout, ArrowSwitch planToggle,
      TextView price1Label, TextView price2Label, ScrollView scrollView, Toolbar toolbar,
      GreenSwitch vatToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carryoverFeatureLabel = carryoverFeatureLabel;
    this.choosePlanButton = choosePlanButton;
    this.rootLayout = rootLayout;
    this.dataPromoValueLabel = dataPromoValueLabel;
    this.dataValueLabel = dataValueLabel;
    this.internationalPromoValueLabel = internationalPromoValueLabel;
    this.internationalValueLabel = internationalValueLabel;
    this.localPromoValueLabel = localPromoValueLabel;
    this.localValueLabel = localValueLabel;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckbox = planFeaturesCheckbox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.planToggle = planToggle;
    this.price1Label = price1Label;
    this.price2Label = price2Label;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.vatToggle = vatToggle;
  }

  @NonNull
  public static StarterPlanSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarterPlanSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StarterPlanSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding tied to the new view; the
    // parent is fixed to null and attaching to false.
    return ViewDataBinding.<StarterPlanSelectionActivityBinding>inflateInternal(inflater, R.layout.activity_starter_plan_selection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StarterPlanSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, root and attachToRoot go straight to the
    // inflater, which does any attaching itself.
    return ViewDataBinding.<StarterPlanSelectionActivityBinding>inflateInternal(inflater, R.layout.activity_starter_plan_selection, root, attachToRoot, component);
  }

  public static StarterPlanSelectionActivityBinding bind(@NonNull View view) {
    // For a view already inflated from activity_starter_plan_selection; the layout id passed
    // further down lets ViewDataBinding pick the matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarterPlanSelectionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (StarterPlanSelectionActivityBinding)bind(component, view, R.layout.activity_starter_plan_selection);
  }
}
