/*
 * Binds the views of the location-details layout to typed final fields, so callers reach the form
 * inputs, map frame, search list, toolbar and overlay without repeated id lookups. Either inflate
 * overload turns the layout resource into a view tree and hands its root to bind. bind looks up
 * every required child by id in a fixed order. It builds the object only when all lookups succeed,
 * and otherwise throws naming the first id it could not find. getRoot then returns the root of
 * that tree.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleOverlayView;
import com.dalnevan.uae.view.DropdownListView;
import com.dalnevan.uae.view.VirginButton;

/**
 * Every public field is set once in the constructor from bind's lookups and is non-null once an
 * instance exists, because bind throws rather than build with a missing view.
 */
public final class ActivityDeliveryChooseLocationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; contentLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VirginButton confirmButton;

  /**
   * Filled from the view with id check_emirates_id, not an id matching the field name;
   * labelJaldeRio likewise comes from label_emirates_id.
   */
  @NonNull
  public final CheckBox jaldeRioCheckBox;

  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final LinearLayout containerPhoneEdit;

  /**
   * Not looked up by id: bind assigns the root view cast to ConstraintLayout, so this field and
   * rootView are the same instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout containerTips;

  @NonNull
  public final MaterialEditText editArea;

  @NonNull
  public final MaterialEditText editBuilding;

  /**
   * Declared as a plain TextView, unlike the other edit fields, so MaterialEditText methods are
   * not available on it.
   */
  @NonNull
  public final TextView editCountry;

  @NonNull
  public final MaterialEditText editEmirate;

  @NonNull
  public final MaterialEditText editFloor;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final MaterialEditText editNotes;

  @NonNull
  public final MaterialEditText editNumber;

  @NonNull
  public final MaterialEditText editPhoneNumber;

  @NonNull
  public final MaterialEditText editStreet;

  @NonNull
  public final ImageView imgCountrySpinnerFlag;

  @NonNull
  public final TextView labelJaldeRio;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final DropdownListView optionsList;

  @NonNull
  public final RecyclerView recyclerSearching;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final CircleOverlayView viewCircleOverlay;

  /**
   * Private so instances come only from bind, which ensures every argument was found; the
   * arguments follow the field order.
   */
  private ActivityDeliveryChooseLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirginButton confirmButton, @NonNull CheckBox jaldeRioCheckBox,
      @NonNull ConstraintLayout containerDetails, @NonNull LinearLayout containerPhoneEdit,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout containerTips,
      @NonNull MaterialEditText editArea, @NonNull MaterialEditText editBuilding,
      @NonNull TextView editCountry, @NonNull MaterialEditText editEmirate,
      @NonNull MaterialEditText editFloor, @NonNull MaterialEditText editName,
      @NonNull MaterialEditText editNotes, @NonNull MaterialEditText editNumber,
      @NonNull MaterialEditText editPhoneNumber, @NonNull MaterialEditText editStreet,
      @NonNull ImageView imgCountrySpinnerFlag, @NonNull TextView labelJaldeRio,
      @NonNull FrameLayout map, @NonNull DropdownListView optionsList,
      @NonNull RecyclerView recyclerSearching, @NonNull Toolbar toolbarActionbar,
      @NonNull CircleOverlayView viewCircleOverlay) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.jaldeRioCheckBox = jaldeRioCheckBox;
    this.containerDetails = containerDetails;
    this.containerPhoneEdit = containerPhoneEdit;
    this.contentLayout = contentLayout;
    this.containerTips = containerTips;
    this.editArea = editArea;
    this.editBuilding = editBuilding;
    this.editCountry = editCountry;
    this.editEmirate = editEmirate;
    this.editFloor = editFloor;
    this.editName = editName;
    this.editNotes = editNotes;
    this.editNumber = editNumber;
    this.editPhoneNumber = editPhoneNumber;
    this.editStreet = editStreet;
    this.imgCountrySpinnerFlag = imgCountrySpinnerFlag;
    this.labelJaldeRio = labelJaldeRio;
    this.map = map;
    this.optionsList = optionsList;
    this.recyclerSearching = recyclerSearching;
    this.toolbarActionbar = toolbarActionbar;
    this.viewCircleOverlay = viewCircleOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityDeliveryChooseLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryChooseLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params; attaching is done
    // separately below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_delivery_choose_location_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast and must hold every required id among
   * its descendants.
   */
  @NonNull
  public static ActivityDeliveryChooseLocationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still holding
    // the failing view's id, while a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.ViewIds.btn_confirm;
      // findChildViewById searches beneath rootView and returns null when no child has the id; if
      // the view found is of another class, the assignment throws ClassCastException instead of
      // breaking out.
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.check_emirates_id;
      CheckBox jaldeRioCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.container_details;
      ConstraintLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.ViewIds.container_phone_edit;
      LinearLayout containerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneEdit == null) {
        break missingId;
      }

      // No lookup here, so id keeps the previous value; a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.container_tips;
      ConstraintLayout containerTips = ViewBindings.findChildViewById(rootView, id);
      if (containerTips == null) {
        break missingId;
      }

      id = R.ViewIds.edit_area;
      MaterialEditText editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = R.ViewIds.edit_building;
      MaterialEditText editBuilding = ViewBindings.findChildViewById(rootView, id);
      if (editBuilding == null) {
        break missingId;
      }

      id = R.ViewIds.edit_country;
      TextView editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.ViewIds.edit_emirate;
      MaterialEditText editEmirate = ViewBindings.findChildViewById(rootView, id);
      if (editEmirate == null) {
        break missingId;
      }

      id = R.ViewIds.edit_floor;
      MaterialEditText editFloor = ViewBindings.findChildViewById(rootView, id);
      if (editFloor == null) {
        break missingId;
      }

      id = R.ViewIds.edit_name;
      MaterialEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.ViewIds.edit_notes;
      MaterialEditText editNotes = ViewBindings.findChildViewById(rootView, id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.ViewIds.edit_number;
      MaterialEditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.ViewIds.edit_phone_number;
      MaterialEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.edit_street;
      MaterialEditText editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.ViewIds.img_country_spinner_flag;
      ImageView imgCountrySpinnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountrySpinnerFlag == null) {
        break missingId;
      }

      id = R.ViewIds.label_emirates_id;
      TextView labelJaldeRio = ViewBindings.findChildViewById(rootView, id);
      if (labelJaldeRio == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.ViewIds.optionsList;
      DropdownListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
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

      id = R.ViewIds.view_circle_overlay;
      CircleOverlayView viewCircleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleOverlay == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null.
      return new ActivityDeliveryChooseLocationDetailsBinding((ConstraintLayout) rootView,
          confirmButton, jaldeRioCheckBox, containerDetails, containerPhoneEdit, contentLayout,
          containerTips, editArea, editBuilding, editCountry, editEmirate, editFloor, editName,
          editNotes, editNumber, editPhoneNumber, editStreet, imgCountrySpinnerFlag,
          labelJaldeRio, map, optionsList, recyclerSearching, toolbarActionbar,
          viewCircleOverlay);
    }
    // id is the first failed lookup in order. For example, if btn_confirm exists but
    // check_emirates_id does not, id holds R.ViewIds.check_emirates_id, and getResourceName turns
    // it into the resource's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
