/*
 * Binds the store locator layout, with its search field, tabs, map container, store list and
 * empty-state container, to typed fields in one pass. Both inflate overloads hand the inflated
 * root to bind. bind runs eleven child lookups in a fixed order, plus one cast of the root, and
 * either builds the binding or throws naming the first missing id. The root must be a
 * LinearLayout, and it is exposed twice: through getRoot and through the public rootLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CustomTabLayout;

public final class FragmentStoreLocatorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as rootLayout, because bind passes the root cast
   * to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final RelativeLayout containerMap;

  @NonNull
  public final LinearLayout containerMapTabs;

  @NonNull
  public final LinearLayout containerNoStoreFound;

  /**
   * Not a child lookup: it is the root view itself, so code treating it as a separate container is
   * actually changing the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final LinearLayout containerStoresListTab;

  /**
   * This type and CustomTabLayout come from outside the platform; the view declared in the XML
   * must be exactly assignable to them, or bind fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final MaterialAutoCompleteTextView editSearchStores;

  @NonNull
  public final ImageView icSearchClear;

  @NonNull
  public final CustomTabLayout layoutTabs;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView recycler;

  private FragmentStoreLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMyLocation, @NonNull RelativeLayout containerMap,
      @NonNull LinearLayout containerMapTabs, @NonNull LinearLayout containerNoStoreFound,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout containerSearch,
      @NonNull LinearLayout containerStoresListTab,
      @NonNull MaterialAutoCompleteTextView editSearchStores, @NonNull ImageView icSearchClear,
      @NonNull CustomTabLayout layoutTabs, @NonNull FrameLayout map,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.containerMap = containerMap;
    this.containerMapTabs = containerMapTabs;
    this.containerNoStoreFound = containerNoStoreFound;
    this.rootLayout = rootLayout;
    this.containerSearch = containerSearch;
    this.containerStoresListTab = containerStoresListTab;
    this.editSearchStores = editSearchStores;
    this.icSearchClear = icSearchClear;
    this.layoutTabs = layoutTabs;
    this.map = map;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent; the parent is added to by hand and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found; views
    // after the first missing one are never searched.
    missingId: {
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

      id = R.ViewIds.container_map_tabs;
      LinearLayout containerMapTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerMapTabs == null) {
        break missingId;
      }

      id = R.ViewIds.container_no_store_found;
      LinearLayout containerNoStoreFound = ViewBindings.findChildViewById(rootView, id);
      if (containerNoStoreFound == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so if the root is not a LinearLayout this throws
      // ClassCastException before container_search and the remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.ViewIds.container_search;
      RelativeLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.container_stores_list_tab;
      LinearLayout containerStoresListTab = ViewBindings.findChildViewById(rootView, id);
      if (containerStoresListTab == null) {
        break missingId;
      }

      id = R.ViewIds.edit_search_stores;
      MaterialAutoCompleteTextView editSearchStores = ViewBindings.findChildViewById(rootView, id);
      if (editSearchStores == null) {
        break missingId;
      }

      id = R.ViewIds.ic_search_clear;
      ImageView icSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (icSearchClear == null) {
        break missingId;
      }

      id = R.ViewIds.layout_tabs;
      CustomTabLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All eleven lookups passed; the root is cast again here for the private rootView field,
      // giving the same object as rootLayout.
      return new FragmentStoreLocatorBinding((LinearLayout) rootView, btnMyLocation, containerMap,
          containerMapTabs, containerNoStoreFound, rootLayout, containerSearch,
          containerStoresListTab, editSearchStores, icSearchClear, layoutTabs, map, recycler);
    }
    // Converts the failing numeric id into its resource name, so the exception shows a readable id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
