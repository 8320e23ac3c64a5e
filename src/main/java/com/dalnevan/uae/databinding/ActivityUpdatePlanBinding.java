/*
 * Gives typed access to the views of the update-plan activity layout, looked up once. Both inflate
 * methods inflate that layout and pass its root to bind. bind checks six required children in a
 * fixed order and fails on the first one missing. It wraps the progress container in its own
 * nested binding and stores one optional header view, which may stay null, before calling the
 * private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PausePlanDiscoveryFrameLayout;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;

public final class ActivityUpdatePlanBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to it, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Held as the nested binding of the included progress layout rather than as a plain View, so
   * that layout's own children are reached through it.
   */
  @NonNull
  public final ViewProgressFullBinding containerProgress;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TabsView tabsProducts;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final PausePlanDiscoveryFrameLayout viewPauseDiscovery;

  /**
   * The one view bind does not require: its lookup result is stored unchecked, so it is null
   * whenever the layout has no view with that id, and callers must check before use.
   */
  @Nullable
  public final PlanPriceAndPacksHeaderView viewPlanPriceAndPacks;

  private ActivityUpdatePlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ViewProgressFullBinding containerProgress, @NonNull RelativeLayout layoutContainer,
      @NonNull TabsView tabsProducts, @NonNull Toolbar toolbarActionbar,
      @NonNull PausePlanDiscoveryFrameLayout viewPauseDiscovery,
      @Nullable PlanPriceAndPacksHeaderView viewPlanPriceAndPacks) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerProgress = containerProgress;
    this.layoutContainer = layoutContainer;
    this.tabsProducts = tabsProducts;
    this.toolbarActionbar = toolbarActionbar;
    this.viewPauseDiscovery = viewPauseDiscovery;
    this.viewPlanPriceAndPacks = viewPlanPriceAndPacks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without a parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets parent supply layout parameters but never lets the inflater attach; addView below does
    // that only on request, and parent must then be non-null since it is dereferenced.
    View root = inflater.inflate(R.layout.activity_update_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePlanBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the exception below.
    int id;
    // Lookups run in field order, so with btn_confirm found and container_progress absent, the
    // break leaves id holding container_progress and the message names it.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.container_progress;
      View containerProgress = ViewBindings.findChildViewById(rootView, R.ViewIds.container_progress);
      if (containerProgress == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding always receives an existing view.
      ViewProgressFullBinding binding_containerProgress = ViewProgressFullBinding.bind(containerProgress);

      id = R.ViewIds.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.ViewIds.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tabs_products;
      TabsView tabsProducts = ViewBindings.findChildViewById(rootView, R.ViewIds.tabs_products);
      if (tabsProducts == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar_actionbar);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_pause_discovery;
      PausePlanDiscoveryFrameLayout viewPauseDiscovery = ViewBindings.findChildViewById(rootView, R.ViewIds.view_pause_discovery);
      if (viewPauseDiscovery == null) {
        break missingId;
      }

      // No id assignment and no null check, so the absence of this view never reaches the
      // exception.
      PlanPriceAndPacksHeaderView viewPlanPriceAndPacks = ViewBindings.findChildViewById(rootView, R.ViewIds.view_plan_price_and_packs);

      return new ActivityUpdatePlanBinding((RelativeLayout) rootView, btnConfirm,
          binding_containerProgress, layoutContainer, tabsProducts, toolbarActionbar,
          viewPauseDiscovery, viewPlanPriceAndPacks);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
