/*
 * Holds direct references to the plans-and-prices dialog's child views so callers avoid repeated
 * lookups. Both inflate methods create the layout and pass its root to bind. bind finds the
 * children in a fixed order and constructs the object only when all six are present; otherwise it
 * throws, naming the first id not found. The spinner area is wrapped in its own nested binding
 * instead of being kept as a plain view. The fields are final and set once by the private
 * constructor, so an instance never changes.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentDialogPlansAndPricesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so a layout
   * with another top element type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnAvailableRoamingPlans;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ViewPlanV2Binding layoutSpinners;

  @NonNull
  public final TabsView tabsProducts;

  @NonNull
  public final VirginProgress viewProgress;

  private FragmentDialogPlansAndPricesBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnAvailableRoamingPlans, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout layoutHeader, @NonNull ViewPlanV2Binding layoutSpinners,
      @NonNull TabsView tabsProducts, @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.btnAvailableRoamingPlans = btnAvailableRoamingPlans;
    this.btnClose = btnClose;
    this.layoutHeader = layoutHeader;
    this.layoutSpinners = layoutSpinners;
    this.tabsProducts = tabsProducts;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPlansAndPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPlansAndPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_dialog_plans_and_prices, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPlansAndPricesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_available_roaming_plans;
      VirginButton btnAvailableRoamingPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnAvailableRoamingPlans == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_spinners;
      View layoutSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinners == null) {
        break missingId;
      }
      // Wraps the found include root in its nested binding before the next lookup, so its inner
      // views are reached through layoutSpinners.
      ViewPlanV2Binding binding_layoutSpinners = ViewPlanV2Binding.bind(layoutSpinners);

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

      return new FragmentDialogPlansAndPricesBinding((RelativeLayout) rootView,
          btnAvailableRoamingPlans, btnClose, layoutHeader, binding_layoutSpinners, tabsProducts,
          viewProgress);
    }
    // Reached only by a break, with id holding the lookup that failed; for example, if btn_close
    // is absent the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
