/*
 * Binds a dialog layout under a LinearLayout root with two TextViews, an ImageView and two buttons
 * of the app's custom button class. inflate produces the view tree and passes it to bind. bind
 * requires all five children, checked in field order, and builds the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. Its
 * fields match those of FragmentDialogSimCappingFalseAlarmBinding, except that faqButton takes the
 * place of negativeButton.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogUnderAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final VirginButton faqButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final VirginButton positiveButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameter order must match the call at the end of bind. The two buttons share a type, as do
   * the two TextViews, so swapping either pair would compile and would bind the wrong views.
   */
  private FragmentDialogUnderAgeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descLabel, @NonNull VirginButton faqButton, @NonNull ImageView image,
      @NonNull VirginButton positiveButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.faqButton = faqButton;
    this.image = image;
    this.positiveButton = positiveButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUnderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUnderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root, which bind
    // expects. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_under_age, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUnderAgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // For a layout missing both faqButton and titleLabel, the faqButton lookup fails first, so
      // only its id is reported.
      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.faqButton;
      VirginButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.positiveButton;
      VirginButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new FragmentDialogUnderAgeBinding((LinearLayout) rootView, descLabel, faqButton, image,
          positiveButton, titleLabel);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource; otherwise
    // it yields the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
