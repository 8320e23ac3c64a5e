/*
 * Wraps the payment-history shimmering row layout, whose only bound child is a title placeholder
 * view stored next to the LinearLayout root. inflate builds the tree and hands it to bind. bind
 * throws, naming the id, if title_shimmering is not found under the root.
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

public final class ViewShimmeringPaymentHistoryDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View titleShimmering;

  private ViewShimmeringPaymentHistoryDetailsRowBinding(@NonNull LinearLayout rootLayout,
      @NonNull View titleShimmering) {
    this.rootLayout = rootLayout;
    this.titleShimmering = titleShimmering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewShimmeringPaymentHistoryDetailsRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params without attaching it. If
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ViewShimmeringPaymentHistoryDetailsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shimmering_payment_history_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the id reported on failure can only be title_shimmering. The root must
   * still be a LinearLayout for the cast to succeed.
   */
  @NonNull
  public static ViewShimmeringPaymentHistoryDetailsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.ViewIds.title_shimmering;
      View titleShimmering = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmering == null) {
        break missingId;
      }

      return new ViewShimmeringPaymentHistoryDetailsRowBinding((LinearLayout) rootView,
          titleShimmering);
    }
    // The error path is reached only through the break, so id always holds title_shimmering here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
