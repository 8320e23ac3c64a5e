/*
 * Wraps the plan-offer dialog layout in an object holding typed references to its root and six
 * named child views. Both inflate overloads end in bind: the one-argument form calls the
 * three-argument form with no parent, and that form inflates R.layout.fragment_dialog_plan_offer,
 * attaches it if asked, and passes the root on. bind resolves each child in a fixed order and
 * either returns a complete instance or throws, so a caller never receives one with a null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogPlanOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView labelBody;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final View spacer;

  /**
   * Private, so bind is the only builder, and bind calls it only once all six lookups have
   * succeeded.
   */
  private FragmentDialogPlanOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imageView2, @NonNull TextView labelBody,
      @NonNull TextView labelSubtitle, @NonNull TextView labelTitle, @NonNull View spacer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageView2 = imageView2;
    this.labelBody = labelBody;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPlanOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPlanOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the call returns the inflated root
    // itself rather than parent; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dialog_plan_offer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPlanOfferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that view's id, and
    // later views are not searched; if label_title and spacer were both absent, only label_title
    // would be named.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_body;
      TextView labelBody = ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      id = R.ViewIds.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentDialogPlanOfferBinding((ConstraintLayout) rootView, btnContinue, imageView2,
          labelBody, labelSubtitle, labelTitle, spacer);
    }
    // Reached only through a break, so id names the first missing view, e.g.
    // "com.dalnevan.uae:id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
