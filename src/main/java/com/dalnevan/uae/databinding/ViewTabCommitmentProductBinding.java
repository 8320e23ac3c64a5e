/*
 * Binds the view_tab_commitment_product layout: a LinearLayout root holding a required discount
 * TextView and a required title TextView. Both inflate overloads pass the inflated root to bind.
 * bind looks up the discount label first, then the title, and fails with a NullPointerException
 * naming whichever one is missing first.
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

public final class ViewTabCommitmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelTitle;

  private ViewTabCommitmentProductBinding(@NonNull LinearLayout rootView,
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
  public static ViewTabCommitmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabCommitmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind receives the layout root and not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_commitment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabCommitmentProductBinding bind(@NonNull View rootView) {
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

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ViewTabCommitmentProductBinding((LinearLayout) rootView, labelDiscount, labelTitle);
    }
    // If both labels are absent, only label_discount is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
