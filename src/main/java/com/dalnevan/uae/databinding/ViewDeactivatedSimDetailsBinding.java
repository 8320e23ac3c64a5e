/*
 * Declares the data-binding class for the deactivated SIM details layout: it holds final
 * references to the layout's views and offers static inflate and bind entry points. Each entry
 * point goes through ViewDataBinding, which inflates or inspects the view and returns the binding
 * it creates for this layout. The cast back to this type relies on that binding being a subclass
 * of this class. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which are the general forms.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ViewDeactivatedSimDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ShimmerLayout loadingContainer;

  @NonNull
  public final TableLayout numberDisplayLayout;

  @NonNull
  public final TextView reactivateDateLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final View shimmeringPlanDurationLabel;

  @NonNull
  public final TextView simNameLabel;

  @NonNull
  public final TextView simNumberLabel;

  /**
   * Subclasses pass in the views they found in the tree. The fields are assigned once here and
   * never change, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewDeactivatedSimDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionButton, LinearLayout dataContainer, ImageView iconImg,
      ShimmerLayout loadingContainer, TableLayout numberDisplayLayout,
      TextView reactivateDateLabel, View separator, View shimmeringPlanDurationLabel,
      TextView simNameLabel, TextView simNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dataContainer = dataContainer;
    this.iconImg = iconImg;
    this.loadingContainer = loadingContainer;
    this.numberDisplayLayout = numberDisplayLayout;
    this.reactivateDateLabel = reactivateDateLabel;
    this.separator = separator;
    this.shimmeringPlanDurationLabel = shimmeringPlanDurationLabel;
    this.simNameLabel = simNameLabel;
    this.simNumberLabel = simNumberLabel;
  }

  @NonNull
  public static ViewDeactivatedSimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; root and attachToRoot reach ViewDataBinding as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewDeactivatedSimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and binding both happen inside inflateInternal. The result is the binding
    // ViewDataBinding creates for view_deactivated_sim_details, cast to this type.
    return (ViewDeactivatedSimDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_deactivated_sim_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewDeactivatedSimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewDeactivatedSimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false leaves the returned view unattached and without parent layout params.
    return (ViewDeactivatedSimDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_deactivated_sim_details, null, false, bindingComponent);
  }

  public static ViewDeactivatedSimDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewDeactivatedSimDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed along with view so the binding produced is the one for this layout,
    // which the cast assumes.
    return (ViewDeactivatedSimDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_deactivated_sim_details);
  }
}
