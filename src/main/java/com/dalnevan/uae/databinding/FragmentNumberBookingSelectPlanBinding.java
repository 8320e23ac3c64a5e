/*
 * Holds direct references to the plan-selection screen's child views: a tabbed product area, a
 * pager with its page indicator, a payg section with a recharge radio group, booster toggle and
 * confirm button, offer link views and a progress view. Both inflate methods pass the inflated
 * root to bind. bind resolves thirteen children in a fixed order and throws, naming the first
 * missing id, if any is absent. The plans container is wrapped in its own nested binding, and the
 * root itself is exposed a second time as rootLayout. All fields are final and set once.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentNumberBookingSelectPlanBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object is also published as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnConfirmPayg;

  @NonNull
  public final CheckBox btnTogglePaygBoosters;

  @NonNull
  public final ScrollView containerPayg;

  /**
   * Nested binding for the included plans view, so its own children are fields of containerPlans.
   */
  @NonNull
  public final ViewPlanV2Binding containerPlans;

  @NonNull
  public final TextView ecoLabel;

  @NonNull
  public final LinearLayout layoutPaygBoosters;

  @NonNull
  public final TextView offersLinkLabel;

  @NonNull
  public final RelativeLayout offersLinkLayout;

  @NonNull
  public final ExpandingViewPager pager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final RadioGroup rgPaygRechargeValues;

  /**
   * Not found by lookup: it is the root view itself, so it can never be missing and is always the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabsView tabsProducts;

  @NonNull
  public final VirginProgress viewProgress;

  private FragmentNumberBookingSelectPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnConfirmPayg, @NonNull CheckBox btnTogglePaygBoosters,
      @NonNull ScrollView containerPayg, @NonNull ViewPlanV2Binding containerPlans,
      @NonNull TextView ecoLabel, @NonNull LinearLayout layoutPaygBoosters,
      @NonNull TextView offersLinkLabel, @NonNull RelativeLayout offersLinkLayout,
      @NonNull ExpandingViewPager pager, @NonNull CirclePageIndicator pagerIndicator,
      @NonNull RadioGroup rgPaygRechargeValues, @NonNull RelativeLayout rootLayout,
      @NonNull TabsView tabsProducts, @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.btnConfirmPayg = btnConfirmPayg;
    this.btnTogglePaygBoosters = btnTogglePaygBoosters;
    this.containerPayg = containerPayg;
    this.containerPlans = containerPlans;
    this.ecoLabel = ecoLabel;
    this.layoutPaygBoosters = layoutPaygBoosters;
    this.offersLinkLabel = offersLinkLabel;
    this.offersLinkLayout = offersLinkLayout;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.rgPaygRechargeValues = rgPaygRechargeValues;
    this.rootLayout = rootLayout;
    this.tabsProducts = tabsProducts;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root that bind expects, not the parent;
    // parent is still used for layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_number_booking_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingSelectPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm_payg;
      VirginButton btnConfirmPayg = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPayg == null) {
        break missingId;
      }

      id = R.id.btn_toggle_payg_boosters;
      CheckBox btnTogglePaygBoosters = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePaygBoosters == null) {
        break missingId;
      }

      id = R.id.container_payg;
      ScrollView containerPayg = ViewBindings.findChildViewById(rootView, id);
      if (containerPayg == null) {
        break missingId;
      }

      id = R.id.container_plans;
      // Fetched as a plain View since only its nested binding is kept; the bind call below
      // converts it.
      View containerPlans = ViewBindings.findChildViewById(rootView, id);
      if (containerPlans == null) {
        break missingId;
      }
      ViewPlanV2Binding binding_containerPlans = ViewPlanV2Binding.bind(containerPlans);

      id = R.id.ecoLabel;
      TextView ecoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoLabel == null) {
        break missingId;
      }

      id = R.id.layout_payg_boosters;
      LinearLayout layoutPaygBoosters = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaygBoosters == null) {
        break missingId;
      }

      id = R.id.offersLinkLabel;
      TextView offersLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (offersLinkLabel == null) {
        break missingId;
      }

      id = R.id.offersLinkLayout;
      RelativeLayout offersLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLinkLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rg_payg_recharge_values;
      RadioGroup rgPaygRechargeValues = ViewBindings.findChildViewById(rootView, id);
      if (rgPaygRechargeValues == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so no id is recorded and this step
      // cannot trigger the missing-view exception; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabs_products;
      TabsView tabsProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabsProducts == null) {
        break missingId;
      }

      id = R.id.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; rootView and rootLayout are passed as
      // the same object.
      return new FragmentNumberBookingSelectPlanBinding((RelativeLayout) rootView, btnConfirmPayg,
          btnTogglePaygBoosters, containerPayg, binding_containerPlans, ecoLabel,
          layoutPaygBoosters, offersLinkLabel, offersLinkLayout, pager, pagerIndicator,
          rgPaygRechargeValues, rootLayout, tabsProducts, viewProgress);
    }
    // id names the lookup that broke out; for example, if pager_indicator is absent the message
    // carries its full resource name, and the tabs and progress lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
