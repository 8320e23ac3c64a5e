/*
 * Binds the international-pack countries dialog layout: a header with a close button and title, a
 * search row with an edit field and clear and search icons, a country list, a no-results label, a
 * loading overlay with a progress view, and a footer. Views are inflated through the inflate
 * overloads or passed straight to bind, which looks up thirteen children and builds the object
 * only when every one exists. Several resource ids are snake_case and differ from the camelCase
 * field names, so a lookup follows the id, not the field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentDialogInternationalPackCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn_close rather than an id of the same name, so renaming this field does not
   * change which view it is read from.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final MaterialEditText editSearchCountry;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final TextView labelFooterNote;

  @NonNull
  public final TextView labelNoResults;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * A RelativeLayout nested under the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final RecyclerView listCountries;

  @NonNull
  public final VirginProgress viewProgress;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private FragmentDialogInternationalPackCountriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout containerSearch,
      @NonNull MaterialEditText editSearchCountry, @NonNull ImageView icClear,
      @NonNull ImageView icSearch, @NonNull TextView labelFooterNote,
      @NonNull TextView labelNoResults, @NonNull TextView labelTitle,
      @NonNull LinearLayout layoutFooter, @NonNull RelativeLayout layoutHeader,
      @NonNull FrameLayout layoutLoading, @NonNull RecyclerView listCountries,
      @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerSearch = containerSearch;
    this.editSearchCountry = editSearchCountry;
    this.icClear = icClear;
    this.icSearch = icSearch;
    this.labelFooterNote = labelFooterNote;
    this.labelNoResults = labelNoResults;
    this.labelTitle = labelTitle;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.listCountries = listCountries;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the RelativeLayout root with its own type instead of the View that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInternationalPackCountriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInternationalPackCountriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching, when asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_international_pack_countries, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInternationalPackCountriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so when a break leaves the block it holds the id of the child
    // that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_search;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.edit_search_country;
      // findChildViewById is generic, so the declared type of this variable decides the cast; a
      // view of another class under this id in the layout would throw a ClassCastException rather
      // than break.
      MaterialEditText editSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (editSearchCountry == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.label_footer_note;
      TextView labelFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (labelFooterNote == null) {
        break missingId;
      }

      id = R.id.label_no_results;
      TextView labelNoResults = ViewBindings.findChildViewById(rootView, id);
      if (labelNoResults == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.list_countries;
      RecyclerView listCountries = ViewBindings.findChildViewById(rootView, id);
      if (listCountries == null) {
        break missingId;
      }

      id = R.id.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root itself must be a RelativeLayout
      // for this cast to pass.
      return new FragmentDialogInternationalPackCountriesBinding((RelativeLayout) rootView,
          closeButton, containerSearch, editSearchCountry, icClear, icSearch, labelFooterNote,
          labelNoResults, labelTitle, layoutFooter, layoutHeader, layoutLoading, listCountries,
          viewProgress);
    }
    // getResourceName gives the failing id's package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
