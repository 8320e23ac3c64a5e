/*
 * Binds the fragment_number_booking layout to typed, non-null fields covering a custom recycler
 * view, an editable search field, buttons, a dropdown list view, a progress view, labels and the
 * containers around them. inflate builds the tree from the resource and passes the root to bind.
 * bind resolves the eighteen required children one after another and constructs the holder only
 * when every lookup has returned a view. The first absent child ends the search and is reported by
 * resource name in a NullPointerException; callers then read the views straight from the public
 * fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FlingTrackingRecyclerView;
import com.dalnevan.uae.view.NumberSearchOptionsDropdownListView;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentNumberBookingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type, so callers can use
   * RelativeLayout-specific API without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FlingTrackingRecyclerView rather than a plain RecyclerView, so callers reach that
   * subclass's members directly.
   */
  @NonNull
  public final FlingTrackingRecyclerView availableNumbersRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout cardSearchEmpty;

  @NonNull
  public final RelativeLayout containerFreeNumberConfirmation;

  /**
   * A MaterialEditText from the com.rengwuxian library; bind assigns the found view to this type,
   * so the layout must declare that class for this id.
   */
  @NonNull
  public final MaterialEditText editSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelSearchMncPrefix;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelYourNumber;

  @NonNull
  public final RelativeLayout layoutSearchField;

  @NonNull
  public final TextView massageSearchEmpty;

  @NonNull
  public final NumberSearchOptionsDropdownListView optionsList;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final VirginProgress viewProgress;

  /**
   * Nineteen parameters, the root followed by the eighteen children in field order; bind passes
   * them in that same order, and same-typed neighbours such as the TextViews would still compile
   * if swapped.
   */
  private FragmentNumberBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull FlingTrackingRecyclerView availableNumbersRecyclerView, @NonNull ImageView btnClose,
      @NonNull Button btnNext, @NonNull Button btnSearch, @NonNull LinearLayout cardSearchEmpty,
      @NonNull RelativeLayout containerFreeNumberConfirmation, @NonNull MaterialEditText editSearch,
      @NonNull LinearLayout headerLayout, @NonNull TextView labelHeader,
      @NonNull TextView labelNumber, @NonNull TextView labelSearchMncPrefix,
      @NonNull TextView labelTitle, @NonNull TextView labelYourNumber,
      @NonNull RelativeLayout layoutSearchField, @NonNull TextView massageSearchEmpty,
      @NonNull NumberSearchOptionsDropdownListView optionsList, @NonNull View viewCenter,
      @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.availableNumbersRecyclerView = availableNumbersRecyclerView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.cardSearchEmpty = cardSearchEmpty;
    this.containerFreeNumberConfirmation = containerFreeNumberConfirmation;
    this.editSearch = editSearch;
    this.headerLayout = headerLayout;
    this.labelHeader = labelHeader;
    this.labelNumber = labelNumber;
    this.labelSearchMncPrefix = labelSearchMncPrefix;
    this.labelTitle = labelTitle;
    this.labelYourNumber = labelYourNumber;
    this.layoutSearchField = layoutSearchField;
    this.massageSearchEmpty = massageSearchEmpty;
    this.optionsList = optionsList;
    this.viewCenter = viewCenter;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root carries no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, the view bind needs;
    // attaching to parent, if asked, is done afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_number_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, from availableNumbersRecyclerView to viewProgress, so the
    // reported id is always the earliest missing one in that order.
    missingId: {
      id = R.ViewIds.availableNumbersRecyclerView;
      // The returned view is assigned to FlingTrackingRecyclerView; if the layout puts another
      // class at this id, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      FlingTrackingRecyclerView availableNumbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableNumbersRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.card_search_empty;
      LinearLayout cardSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.container_free_number_confirmation;
      RelativeLayout containerFreeNumberConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (containerFreeNumberConfirmation == null) {
        break missingId;
      }

      id = R.ViewIds.edit_search;
      MaterialEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_search_mnc_prefix;
      TextView labelSearchMncPrefix = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchMncPrefix == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_your_number;
      TextView labelYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelYourNumber == null) {
        break missingId;
      }

      id = R.ViewIds.layout_search_field;
      RelativeLayout layoutSearchField = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchField == null) {
        break missingId;
      }

      id = R.ViewIds.massage_search_empty;
      TextView massageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (massageSearchEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.optionsList;
      // Like the recycler view, this custom list view type must match the class declared in the
      // layout, or the assignment throws ClassCastException.
      NumberSearchOptionsDropdownListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.ViewIds.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.ViewIds.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and this is checked only after all
      // eighteen children were found.
      return new FragmentNumberBookingBinding((RelativeLayout) rootView,
          availableNumbersRecyclerView, btnClose, btnNext, btnSearch, cardSearchEmpty,
          containerFreeNumberConfirmation, editSearch, headerLayout, labelHeader, labelNumber,
          labelSearchMncPrefix, labelTitle, labelYourNumber, layoutSearchField, massageSearchEmpty,
          optionsList, viewCenter, viewProgress);
    }
    // Example: if the first fourteen lookups succeed and massage_search_empty is absent, id still
    // holds R.ViewIds.massage_search_empty, so the exception names that id and the last three
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
