/*
 * Binds seven views of the fragment_tourist_plan_selection layout, whose root is a
 * ConstraintLayout, to typed final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each id in a fixed order, builds the object only if all seven are
 * found, and otherwise throws with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginProgress;

/**
 * Every field is required. A layout variant without any of these ids makes bind throw, so no field
 * is ever left null.
 */
public final class FragmentTouristPlanSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lVatSection;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final RecyclerView rcvTouristPlans;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView touristPlanListSubtitle;

  @NonNull
  public final TextView touristPlanListTitle;

  @NonNull
  public final GreenSwitch vatToggle;

  private FragmentTouristPlanSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lVatSection, @NonNull VirginProgress progressView,
      @NonNull RecyclerView rcvTouristPlans, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView touristPlanListSubtitle, @NonNull TextView touristPlanListTitle,
      @NonNull GreenSwitch vatToggle) {
    this.rootView = rootView;
    this.lVatSection = lVatSection;
    this.progressView = progressView;
    this.rcvTouristPlans = rcvTouristPlans;
    this.toolbarActionbar = toolbarActionbar;
    this.touristPlanListSubtitle = touristPlanListSubtitle;
    this.touristPlanListTitle = touristPlanListTitle;
    this.vatToggle = vatToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attachment happens in the addView call, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tourist_plan_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristPlanSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the failed view. Lookups
      // run in field order, and only the first missing view is reported.
      id = R.ViewIds.lVatSection;
      LinearLayout lVatSection = ViewBindings.findChildViewById(rootView, id);
      if (lVatSection == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.rcvTouristPlans;
      RecyclerView rcvTouristPlans = ViewBindings.findChildViewById(rootView, id);
      if (rcvTouristPlans == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel case. Renaming the id in the
      // layout means changing this constant; the field name and the rest of the binding stay as
      // they are.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.touristPlanListSubtitle;
      TextView touristPlanListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (touristPlanListSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.touristPlanListTitle;
      TextView touristPlanListTitle = ViewBindings.findChildViewById(rootView, id);
      if (touristPlanListTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vatToggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentTouristPlanSelectionBinding((ConstraintLayout) rootView, lVatSection,
          progressView, rcvTouristPlans, toolbarActionbar, touristPlanListSubtitle,
          touristPlanListTitle, vatToggle);
    }
    // getResourceName gives the full resource name for the failed id, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
