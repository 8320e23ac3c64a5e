/*
 * Binds the resume-plan layout to typed fields. `inflate` builds the view tree and `bind` looks up
 * nine child views by id in a fixed order, passing them with the root to the private constructor.
 * The first missing view ends binding with a NullPointerException naming its id, so a returned
 * binding holds every view. Fields are final and set once, so a binding always refers to the views
 * of the tree it was created from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;

public final class ActivityResumePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout pausedPlanContainer;

  @NonNull
  public final TextView planUpdateHeaderLabel;

  /**
   * Found by id inside the root, so it is a different view from `rootView` even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TabsView productTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final PlanPriceAndPacksHeaderView planPriceAndPacksHeader;

  /**
   * Private: instances come only from `bind`, after every view has been found.
   */
  private ActivityResumePlanBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull FrameLayout pausedPlanContainer, @NonNull TextView planUpdateHeaderLabel,
      @NonNull RelativeLayout containerLayout, @NonNull TabsView productTabs,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle,
      @NonNull PlanPriceAndPacksHeaderView planPriceAndPacksHeader) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.pausedPlanContainer = pausedPlanContainer;
    this.planUpdateHeaderLabel = planUpdateHeaderLabel;
    this.containerLayout = containerLayout;
    this.productTabs = productTabs;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.planPriceAndPacksHeader = planPriceAndPacksHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand, so a true `attachToParent` requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_resume_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumePlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can name the missing view.
    int id;
    // Labeled block: any break lands on the throw below with `id` still set to the lookup that
    // failed.
    missingId: {
      // Each step stores the id before looking it up, because the id is what the error message
      // reports.
      id = R.ViewIds.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_paused_plan;
      FrameLayout pausedPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (pausedPlanContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_plan_update_header;
      TextView planUpdateHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (planUpdateHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_container;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tabs_products;
      TabsView productTabs = ViewBindings.findChildViewById(rootView, id);
      if (productTabs == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order decides which view is reported: if both `toolbar_subtitle` and `toolbar_title` are
      // missing, the exception names `toolbar_subtitle`, since the block exits there before the
      // title is tried.
      id = R.ViewIds.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nine views were found.
      id = R.ViewIds.view_plan_price_and_packs;
      PlanPriceAndPacksHeaderView planPriceAndPacksHeader = ViewBindings.findChildViewById(rootView, id);
      if (planPriceAndPacksHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityResumePlanBinding((RelativeLayout) rootView, confirmButton,
          pausedPlanContainer, planUpdateHeaderLabel, containerLayout, productTabs, toolbar,
          toolbarSubtitle, toolbarTitle, planPriceAndPacksHeader);
    }
    // Only reached through a break; the resource name makes the message say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
