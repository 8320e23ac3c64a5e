/*
 * Gives typed access to the help center screen's views so callers need no repeated lookups. Either
 * inflate overload builds the layout's view tree and passes its root to bind. bind looks up seven
 * required children in a fixed order. It either returns a binding that holds all of them or throws
 * an exception naming the first one it could not find. bind casts the root to ConstraintLayout, so
 * the layout's top element must be of that type. Every field is final and is set once by the
 * private constructor, so an instance can only come from bind or inflate.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which the ViewBinding interface requires;
   * the public fields cover the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout noResultContainer;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final TextView queryLabel;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout noResultContainer,
      @NonNull RecyclerView popularList, @NonNull TextView queryLabel,
      @NonNull RecyclerView searchResultList, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.noResultContainer = noResultContainer;
    this.popularList = popularList;
    this.queryLabel = queryLabel;
    this.searchResultList = searchResultList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID of the
    // missing view. The search covers only the root's descendants, not the root itself. For
    // example, if backButton and noResultContainer are found but popularList is not, the block
    // exits with id equal to R.ViewIds.popularList, and the three later lookups never run.
    missingId: {
      id = R.ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.noResultContainer;
      LinearLayout noResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultContainer == null) {
        break missingId;
      }

      id = R.ViewIds.popularList;
      RecyclerView popularList = ViewBindings.findChildViewById(rootView, id);
      if (popularList == null) {
        break missingId;
      }

      id = R.ViewIds.queryLabel;
      TextView queryLabel = ViewBindings.findChildViewById(rootView, id);
      if (queryLabel == null) {
        break missingId;
      }

      id = R.ViewIds.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when all seven children were found.
      return new FragmentHelpCenterBinding((ConstraintLayout) rootView, backButton,
          noResultContainer, popularList, queryLabel, searchResultList, searchView, toolbar);
    }
    // getResourceName returns the full "package:type/entry" form, so the message ends in
    // "id/popularList" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
