/*
 * Declares the data-binding type for the activity_mb_plan_update screen. It exposes the screen's
 * toolbar, scroll view and product tabs, the monthly and commitment price labels and layouts, a
 * limited-offer label, a VAT GreenSwitch, a choose-plan VirginButton and a VirginProgress. The
 * static factories pass this layout id to ViewDataBinding, which supplies the concrete subclass.
 * Overloads without a component argument add DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones that take it. Every field is final and is set once by the protected
 * constructor from views the subclass has already mapped.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public abstract class MBPlanUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton choosePlanButton;

  @NonNull
  public final TextView commitmentPlanDurationLabel;

  @NonNull
  public final TextView commitmentPlanMonthlyPriceLabel;

  @NonNull
  public final TextView commitmentPlanOriginalPriceLabel;

  @NonNull
  public final TextView commitmentPlanPriceLabel;

  @NonNull
  public final LinearLayout commitmentPlanPriceLayout;

  /**
   * Holds the layout's root: the subclass passes its slot 0 here, the same view it gives the base
   * as _root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView limitedOfferLabel;

  @NonNull
  public final TextView monthlyOriginalPriceLabel;

  @NonNull
  public final ConstraintLayout monthlyOriginalPriceLayout;

  @NonNull
  public final TextView monthlyPlanPriceLabel;

  @NonNull
  public final LinearLayout monthlyPlanPriceLayout;

  @NonNull
  public final TabsView productTabs;

  @NonNull
  public final VirginProgress progressView;

  /**
   * Filled from the view whose id is rootView in the layout, not from the layout root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the view with id toolbar_actionbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GreenSwitch vatToggle;

  /**
   * Parameter order is fixed; the subclass casts each mapped slot in exactly this order, so any
   * reordering here must be matched there.
   */
  protected MBPlanUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VirginButton choosePlanButton, TextView commitmentPlanDurationLabel,
      TextView commitmentPlanMonthlyPriceLabel, TextView commitmentPlanOriginalPriceLabel,
      TextView commitmentPlanPriceLabel, LinearLayout commitmentPlanPriceLayout,
      RelativeLayout rootLayout, TextView limitedOfferLabel, TextView monthlyOriginalPriceLabel,
      ConstraintLayout monthlyOriginalPriceLayout, TextView monthlyPlanPriceLabel,
      LinearLayout monthlyPlanPriceLayout, TabsView productTabs, VirginProgress progressView,
      ScrollView scrollView, Toolbar toolbar, GreenSwitch vatToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choosePlanButton = choosePlanButton;
    this.commitmentPlanDurationLabel = commitmentPlanDurationLabel;
    this.commitmentPlanMonthlyPriceLabel = commitmentPlanMonthlyPriceLabel;
    this.commitmentPlanOriginalPriceLabel = commitmentPlanOriginalPriceLabel;
    this.commitmentPlanPriceLabel = commitmentPlanPriceLabel;
    this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
    this.rootLayout = rootLayout;
    this.limitedOfferLabel = limitedOfferLabel;
    this.monthlyOriginalPriceLabel = monthlyOriginalPriceLabel;
    this.monthlyOriginalPriceLayout = monthlyOriginalPriceLayout;
    this.monthlyPlanPriceLabel = monthlyPlanPriceLabel;
    this.monthlyPlanPriceLayout = monthlyPlanPriceLayout;
    this.productTabs = productTabs;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.vatToggle = vatToggle;
  }

  @NonNull
  public static MBPlanUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MBPlanUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MBPlanUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MBPlanUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no container and without attaching, so the root takes no layout parameters
    // from a parent.
    return (MBPlanUpdateActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mb_plan_update, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MBPlanUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MBPlanUpdateActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mb_plan_update, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static MBPlanUpdateActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves to the inherited ViewDataBinding.bind taking component, view and layout id, then
    // casts; bind(view) reaches this with the default component.
    return (MBPlanUpdateActivityBinding)bind(bindingComponent, view, R.layout.activity_mb_plan_update);
  }
}
