/*
 * Binds the roaming country-search layout to typed fields. `inflate` builds the view tree and
 * `bind` looks up eleven child views by id in a fixed order, then passes them with the root to the
 * private constructor. The first missing view ends binding with a NullPointerException naming its
 * id. A returned binding therefore holds every view, including two separate RecyclerViews found
 * under different ids.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ActivityRoamingCountriesSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id inside the root, so it is a different view from `rootView` even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final MaterialEditText countrySearchEdit;

  /**
   * Bound from id `helpSlugButton`, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Separate from `countriesList`; each RecyclerView is found under its own id, so they never
   * share a view.
   */
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Bound from id `img_bg`.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView whereTravellingLabel;

  /**
   * Bound from the id `list`.
   */
  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from `bind`, after all eleven lookups have succeeded.
   */
  private ActivityRoamingCountriesSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchContainer, @NonNull MaterialEditText countrySearchEdit,
      @NonNull AppCompatImageView helpButton, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView clearIcon,
      @NonNull ImageView searchIcon, @NonNull AppCompatImageView backgroundImage,
      @NonNull TextView whereTravellingLabel, @NonNull RecyclerView countriesList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.countrySearchEdit = countrySearchEdit;
    this.helpButton = helpButton;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.backgroundImage = backgroundImage;
    this.whereTravellingLabel = whereTravellingLabel;
    this.countriesList = countriesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingCountriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingCountriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so a true `attachToParent` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_roaming_countries_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingCountriesSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with `id` still holding the id
    // that failed.
    missingId: {
      // Each step stores the id first, because the error message is built from `id`, not from the
      // view.
      id = R.ViewIds.container_search;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.ViewIds.edit_search_country;
      MaterialEditText countrySearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchEdit == null) {
        break missingId;
      }

      id = R.ViewIds.helpSlugButton;
      AppCompatImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if `historyLayout` is absent, the exception names it and
      // `historyRecyclerView` is never tried.
      id = R.ViewIds.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.ViewIds.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.ic_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ic_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.ViewIds.img_bg;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_where_are_you_travelling;
      TextView whereTravellingLabel = ViewBindings.findChildViewById(rootView, id);
      if (whereTravellingLabel == null) {
        break missingId;
      }

      // Looked up after the history views and icons; if both lists were missing, the error would
      // name `historyRecyclerView`, since it is checked earlier.
      id = R.ViewIds.list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type fails here
      // with ClassCastException, not the missing-view error.
      return new ActivityRoamingCountriesSearchBinding((RelativeLayout) rootView, searchContainer,
          countrySearchEdit, helpButton, historyLayout, historyRecyclerView, clearIcon, searchIcon,
          backgroundImage, whereTravellingLabel, countriesList, toolbar);
    }
    // Reached only through a break; the resource name tells the maintainer which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
