/*
 * Gives typed access to a layout with a scrolling root, three LinearLayout containers, two
 * RecyclerViews and an inner ConstraintLayout. inflate creates the tree and hands it to bind,
 * which resolves the six views by ID, one after another. bind returns a binding only if every
 * lookup succeeds, and otherwise throws naming the first missing ID. The root is cast to
 * NestedScrollView, so the layout must use that type at its top.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentHlpBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout emptyPlaceholderContainer;

  @NonNull
  public final LinearLayout inProgressContainer;

  @NonNull
  public final RecyclerView inProgressRecycler;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout resolvedContainer;

  @NonNull
  public final RecyclerView resolvedRecycler;

  private FragmentHlpBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout emptyPlaceholderContainer, @NonNull LinearLayout inProgressContainer,
      @NonNull RecyclerView inProgressRecycler, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout resolvedContainer, @NonNull RecyclerView resolvedRecycler) {
    this.rootView = rootView;
    this.emptyPlaceholderContainer = emptyPlaceholderContainer;
    this.inProgressContainer = inProgressContainer;
    this.inProgressRecycler = inProgressRecycler;
    this.mainContainer = mainContainer;
    this.resolvedContainer = resolvedContainer;
    this.resolvedRecycler = resolvedRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout params. If attachToParent is
    // true, parent must not be null, because it is used directly for addView.
    View root = inflater.inflate(R.layout.fragment_hlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHlpBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // id is updated before each search, so when a lookup returns null the block exits with id
    // pointing at that view. For example, a layout lacking inProgressRecycler but holding the
    // other five stops at the third step, and the message names inProgressRecycler.
    missingId: {
      id = R.ViewIds.emptyPlaceholderContainer;
      LinearLayout emptyPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderContainer == null) {
        break missingId;
      }

      id = R.ViewIds.inProgressContainer;
      LinearLayout inProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.inProgressRecycler;
      RecyclerView inProgressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      // mainContainer is a descendant ConstraintLayout distinct from the root, since the search
      // does not match the root itself.
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.resolvedContainer;
      LinearLayout resolvedContainer = ViewBindings.findChildViewById(rootView, id);
      if (resolvedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.resolvedRecycler;
      RecyclerView resolvedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resolvedRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, even when
      // every child exists.
      return new FragmentHlpBinding((NestedScrollView) rootView, emptyPlaceholderContainer,
          inProgressContainer, inProgressRecycler, mainContainer, resolvedContainer,
          resolvedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
