/*
 * Gives typed access to the view_dropdown_list_number_search_options layout: a FrameLayout root
 * holding an arrow, a header, a recycler and a selected-item label. Both inflate overloads end in
 * bind, which looks up the four children in a fixed order and stores them with the root. The first
 * child that is absent stops the lookup and becomes the ID named in the thrown
 * NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewDropdownListNumberSearchOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as ConstraintLayout, so if the view under this ID is another class, bind's assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectedItemLabel;

  private ViewDropdownListNumberSearchOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull TextView selectedItemLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.recycler = recycler;
    this.selectedItemLabel = selectedItemLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropdownListNumberSearchOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropdownListNumberSearchOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by addView below, so the parent only shapes layout
    // params unless attachToParent is true, which needs it non-null.
    View root = inflater.inflate(R.layout.view_dropdown_list_number_search_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropdownListNumberSearchOptionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run arrow, header, recycler, label. With both the header and the recycler missing,
      // only the header is reported, because the block exits at the first null.
      id = R.ViewIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ViewIds.selectedItemLabel;
      TextView selectedItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewDropdownListNumberSearchOptionsBinding((FrameLayout) rootView, arrow, header,
          recycler, selectedItemLabel);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
