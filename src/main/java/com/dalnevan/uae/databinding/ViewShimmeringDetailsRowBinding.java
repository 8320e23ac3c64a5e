/*
 * Wraps the shimmering details-row layout. inflate builds the tree from
 * R.layout.view_shimmering_details_row and passes it to bind. bind fetches a circular image, a
 * ShimmerLayout and a title view by id and stores them with the LinearLayout root. If any of the
 * three is missing, bind throws and names the id, so a returned binding always holds all three
 * views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewShimmeringDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView imageShimmering;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final View titleShimmering;

  /**
   * Called only from bind, after all three lookups have returned non-null.
   */
  private ViewShimmeringDetailsRowBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView imageShimmering, @NonNull ShimmerLayout shimmerLayout,
      @NonNull View titleShimmering) {
    this.rootLayout = rootLayout;
    this.imageShimmering = imageShimmering;
    this.shimmerLayout = shimmerLayout;
    this.titleShimmering = titleShimmering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewShimmeringDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmeringDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, because attaching is done by addView below.
    // That means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shimmering_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks image_shimmering, then layout_shimmer, then title_shimmering, and reports the first one
   * missing. titleShimmering is typed as plain View, so any widget under that id is accepted. The
   * root must be a LinearLayout, or the cast throws.
   */
  @NonNull
  public static ViewShimmeringDetailsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.ViewIds.image_shimmering;
      CircleImageView imageShimmering = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmering == null) {
        break missingId;
      }

      id = R.ViewIds.layout_shimmer;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.title_shimmering;
      View titleShimmering = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmering == null) {
        break missingId;
      }

      return new ViewShimmeringDetailsRowBinding((LinearLayout) rootView, imageShimmering,
          shimmerLayout, titleShimmering);
    }
    // The error message carries the package:type/entry resource name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
