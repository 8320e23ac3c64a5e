/*
 * Gives typed, null-free access to the widgets of the delivery-location layout. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind. bind finds each required child by id in a fixed order and passes the results to the
 * private constructor, which only stores them. If any required child is absent, bind throws
 * instead of returning, and its message names the first id not found. The root layout doubles as
 * the containerParent field, so no lookup is made for it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleOverlayView;

/**
 * Instances exist only for fully matched layouts: every public field is final and set from a
 * successful lookup, so readers need no null checks.
 */
public final class ActivityDeliveryChooseLocationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final RelativeLayout containerMap;

  /**
   * Same object as the root; filled by a cast in bind, not by a search among children.
   */
  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final LinearLayout containerTexts;

  @NonNull
  public final RelativeLayout containerTips;

  @NonNull
  public final MaterialAutoCompleteTextView editDeliveryLocation;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView imgOval;

  @NonNull
  public final TextView labelDeliveryDetails;

  @NonNull
  public final TextView labelDeliveryInstruction;

  @NonNull
  public final TextView labelYourAddress;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView recyclerAutoComplete;

  @NonNull
  public final RecyclerView recyclerSearching;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final LinearLayout viewBottomSheet;

  @NonNull
  public final CircleOverlayView viewCircleOverlay;

  /**
   * Stores the arguments unchanged. bind is its only caller and passes them in declaration order,
   * which matters because many neighbouring parameters have the same type and a mix-up would
   * compile without error.
   */
  private ActivityDeliveryChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnLogout, @NonNull ImageView btnMyLocation,
      @NonNull RelativeLayout containerMap, @NonNull ConstraintLayout containerParent,
      @NonNull RelativeLayout containerSearch, @NonNull LinearLayout containerTexts,
      @NonNull RelativeLayout containerTips,
      @NonNull MaterialAutoCompleteTextView editDeliveryLocation, @NonNull ImageView icClear,
      @NonNull ImageView imgOval, @NonNull TextView labelDeliveryDetails,
      @NonNull TextView labelDeliveryInstruction, @NonNull TextView labelYourAddress,
      @NonNull FrameLayout map, @NonNull RecyclerView recyclerAutoComplete,
      @NonNull RecyclerView recyclerSearching, @NonNull Toolbar toolbarActionbar,
      @NonNull LinearLayout viewBottomSheet, @NonNull CircleOverlayView viewCircleOverlay) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLogout = btnLogout;
    this.btnMyLocation = btnMyLocation;
    this.containerMap = containerMap;
    this.containerParent = containerParent;
    this.containerSearch = containerSearch;
    this.containerTexts = containerTexts;
    this.containerTips = containerTips;
    this.editDeliveryLocation = editDeliveryLocation;
    this.icClear = icClear;
    this.imgOval = imgOval;
    this.labelDeliveryDetails = labelDeliveryDetails;
    this.labelDeliveryInstruction = labelDeliveryInstruction;
    this.labelYourAddress = labelYourAddress;
    this.map = map;
    this.recyclerAutoComplete = recyclerAutoComplete;
    this.recyclerSearching = recyclerSearching;
    this.toolbarActionbar = toolbarActionbar;
    this.viewBottomSheet = viewBottomSheet;
    this.viewCircleOverlay = viewCircleOverlay;
  }

  /**
   * Returns the root this binding was built from; all other fields refer to views within this tree
   * or, for containerParent, to the root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and attachToParent false, so the returned
   * root is not attached anywhere.
   */
  @NonNull
  public static ActivityDeliveryChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done separately; passing the parent
    // still lets the inflater create layout params that match it.
    View root = inflater.inflate(R.layout.activity_delivery_choose_location, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the result is the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryChooseLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this block by break skips the return inside it, so the statements after the block
    // run only when some lookup returned null.
    missingId: {
      // Each assignment to id comes before its lookup; that order makes the failure message name
      // the view that was missing rather than the one found just before it.
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_my_location;
      ImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.ViewIds.container_map;
      RelativeLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      // There is no lookup here, so this step never breaks out with a missing id; a root of
      // another type fails with ClassCastException once the first four lookups have passed.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.ViewIds.container_search;
      RelativeLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.container_texts;
      LinearLayout containerTexts = ViewBindings.findChildViewById(rootView, id);
      if (containerTexts == null) {
        break missingId;
      }

      id = R.ViewIds.container_tips;
      RelativeLayout containerTips = ViewBindings.findChildViewById(rootView, id);
      if (containerTips == null) {
        break missingId;
      }

      id = R.ViewIds.edit_delivery_location;
      MaterialAutoCompleteTextView editDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryLocation == null) {
        break missingId;
      }

      id = R.ViewIds.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.ViewIds.img_oval;
      ImageView imgOval = ViewBindings.findChildViewById(rootView, id);
      if (imgOval == null) {
        break missingId;
      }

      id = R.ViewIds.label_delivery_details;
      TextView labelDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryDetails == null) {
        break missingId;
      }

      id = R.ViewIds.label_delivery_instruction;
      TextView labelDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryInstruction == null) {
        break missingId;
      }

      id = R.ViewIds.label_your_address;
      TextView labelYourAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelYourAddress == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_auto_complete;
      RecyclerView recyclerAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAutoComplete == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_searching;
      RecyclerView recyclerSearching = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearching == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_sheet;
      LinearLayout viewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.view_circle_overlay;
      CircleOverlayView viewCircleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleOverlay == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned views; the root cast repeats the one
      // above and so cannot fail at this point.
      return new ActivityDeliveryChooseLocationBinding((ConstraintLayout) rootView, btnContinue,
          btnLogout, btnMyLocation, containerMap, containerParent, containerSearch, containerTexts,
          containerTips, editDeliveryLocation, icClear, imgOval, labelDeliveryDetails,
          labelDeliveryInstruction, labelYourAddress, map, recyclerAutoComplete, recyclerSearching,
          toolbarActionbar, viewBottomSheet, viewCircleOverlay);
    }
    // Example: with every view up to map present but recycler_auto_complete absent, id here is
    // R.ViewIds.recycler_auto_complete, and its resource name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps a partly matched layout from producing a binding whose
    // fields might be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
