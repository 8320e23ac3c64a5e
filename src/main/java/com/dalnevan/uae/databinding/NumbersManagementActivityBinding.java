/*
 * Gives typed access to the views of the numbers-management activity layout: a toolbar, containers
 * for primary, secondary, reactivation-in-progress and deactivated numbers with their labels, a
 * loading shimmer area, and a footer card holding an add-SIM button. Static factories inflate that
 * layout or attach to a view already built from it. Each factory passes the fixed layout id to the
 * inherited bind or inflateInternal helper and uses the default component when none is given. The
 * subclass finds all seventeen views, including the root, and passes them through one protected
 * constructor whose parameter order fixes how it must order its slots.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class NumbersManagementActivityBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton addSIMButton;

  /**
   * Unlike the other bindings here, the root RelativeLayout is a public field. The subclass fills
   * it from bindings slot 0 and clears its tag through this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * An image beside the deactivated-numbers toggle row.
   */
  @NonNull
  public final ImageView deactivatedNumbersArrow;

  @NonNull
  public final LinearLayout deactivatedNumbersDetailsViewContainer;

  @NonNull
  public final TextView deactivatedNumbersLabel;

  @NonNull
  public final LinearLayout emptyDeactivatedNumbersContainer;

  @NonNull
  public final CardView footerLayout;

  /**
   * The shimmer container from a third-party shimmer library. Its type has to match the layout
   * element, or the subclass cast fails.
   */
  @NonNull
  public final ShimmerLayout loadingContainer;

  /**
   * A card separate from the shimmer container, shown for the deactivated-numbers loading state.
   */
  @NonNull
  public final CardView loadingDeactivatedNumbersViewContainer;

  @NonNull
  public final LinearLayout primaryNumberDetailsViewContainer;

  @NonNull
  public final LinearLayout reactivationInProgressViewContainer;

  @NonNull
  public final TextView reactivationNumbersLabel;

  @NonNull
  public final LinearLayout secondaryNumbersDetailsViewContainer;

  @NonNull
  public final TextView secondaryNumbersLabel;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shimmeringPlanDurationLabel;

  /**
   * Despite the name, this is a LinearLayout and not a Button.
   */
  @NonNull
  public final LinearLayout showDeactivateNumberButton;

  /**
   * The subclass fills this field from the view whose id is toolbar_actionbar, not one named
   * toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order here is alphabetical by field rather than by layout order. The subclass
   * must follow this list exactly, because the several LinearLayout, TextView and CardView
   * parameters would accept a swapped view without a compile error.
   */
  protected NumbersManagementActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirginButton addSIMButton, RelativeLayout rootLayout,
      ImageView deactivatedNumbersArrow, LinearLayout deactivatedNumbersDetailsViewContainer,
      TextView deactivatedNumbersLabel, LinearLayout emptyDeactivatedNumbersContainer,
      CardView footerLayout, ShimmerLayout loadingContainer,
      CardView loadingDeactivatedNumbersViewContainer, LinearLayout primaryNumberDetailsViewContainer,
      LinearLayout reactivationInProgressViewContainer, TextView reactivationNumbersLabel,
      LinearLayout secondaryNumbersDetailsViewContainer, TextView secondaryNumbersLabel,
      View shimmeringPlanDurationLabel, LinearLayout showDeactivateNumberButton,
      Toolbar toolbar) {
    // The local field count is forwarded unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSIMButton = addSIMButton;
    this.rootLayout = rootLayout;
    this.deactivatedNumbersArrow = deactivatedNumbersArrow;
    this.deactivatedNumbersDetailsViewContainer = deactivatedNumbersDetailsViewContainer;
    this.deactivatedNumbersLabel = deactivatedNumbersLabel;
    this.emptyDeactivatedNumbersContainer = emptyDeactivatedNumbersContainer;
    this.footerLayout = footerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingDeactivatedNumbersViewContainer = loadingDeactivatedNumbersViewContainer;
    this.primaryNumberDetailsViewContainer = primaryNumberDetailsViewContainer;
    this.reactivationInProgressViewContainer = reactivationInProgressViewContainer;
    this.reactivationNumbersLabel = reactivationNumbersLabel;
    this.secondaryNumbersDetailsViewContainer = secondaryNumbersDetailsViewContainer;
    this.secondaryNumbersLabel = secondaryNumbersLabel;
    this.shimmeringPlanDurationLabel = shimmeringPlanDurationLabel;
    this.showDeactivateNumberButton = showDeactivateNumberButton;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static NumbersManagementActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which binding to build, and the cast relies on the view
    // coming from this layout.
    return (NumbersManagementActivityBinding)bind(component, view, R.layout.activity_numbers_management);
  }

  public static NumbersManagementActivityBinding bind(@NonNull View view) {
    // Adds the default component and delegates to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NumbersManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NumbersManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumbersManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Whether the inflated root joins parent is decided only by attachToParent.
    return (NumbersManagementActivityBinding)inflateInternal(inflater, R.layout.activity_numbers_management, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NumbersManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment off.
    return (NumbersManagementActivityBinding)inflateInternal(inflater, R.layout.activity_numbers_management, null, false, component);
  }
}
