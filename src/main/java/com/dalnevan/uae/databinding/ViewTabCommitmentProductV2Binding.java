/*
 * Binds the view_tab_commitment_product_v2 layout, which has the same shape as the non-V2 binding:
 * a LinearLayout root plus required discount and title TextViews. inflate routes through bind,
 * which checks the discount label before the title. It throws on the first one it cannot find, so
 * a returned binding always holds both.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewTabCommitmentProductV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelTitle;

  private ViewTabCommitmentProductV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView labelDiscount, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.labelDiscount = labelDiscount;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabCommitmentProductV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabCommitmentProductV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it to the parent. The addView below does the adding and fails if parent is null.
    View root = inflater.inflate(R.layout.view_tab_commitment_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabCommitmentProductV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new ViewTabCommitmentProductV2Binding((LinearLayout) rootView, labelDiscount,
          labelTitle);
    }
    // id holds the failed lookup's id, for example label_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
