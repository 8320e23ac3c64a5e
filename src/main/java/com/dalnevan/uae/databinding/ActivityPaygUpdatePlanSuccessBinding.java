/*
 * Binds the activity_payg_update_plan_success layout: a ConstraintLayout root with a
 * charged-amount label, a close button, a guideline, a Lottie animation view and two further text
 * views. inflate builds the tree and passes its root to bind, which looks up the six children by
 * id in field order. The binding is built only if all six are found; otherwise the first missing
 * id is reported by resource name in a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class ActivityPaygUpdatePlanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargedAmountLabel;

  @NonNull
  public final Button closeButton;

  /**
   * A ConstraintLayout Guideline positions other children; bind requires it to be found even
   * though it shows no content.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Animation view from the Lottie library; bind checks only that it is present, not what it
   * plays.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Named by its id as it stands; both plain TextView fields are required like the labelled ones.
   */
  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityPaygUpdatePlanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargedAmountLabel, @NonNull Button closeButton,
      @NonNull Guideline guideline2, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textView27, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.chargedAmountLabel = chargedAmountLabel;
    this.closeButton = closeButton;
    this.guideline2 = guideline2;
    this.lottieAnimationView = lottieAnimationView;
    this.textView27 = textView27;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaygUpdatePlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaygUpdatePlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_payg_update_plan_success, parent, false);
    // A true attachToParent with a null parent fails at addView, so both must be supplied
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaygUpdatePlanSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null result breaks out of this block with id set to that view's id; only a full set
    // reaches the return.
    missingId: {
      id = R.ViewIds.chargedAmountLabel;
      TextView chargedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargedAmountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The Guideline is looked up and null-checked like any visible child, so a layout without it
      // fails binding.
      id = R.ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root cast follows all six lookups, so a wrong root type throws ClassCastException only
      // after every child has been found.
      return new ActivityPaygUpdatePlanSuccessBinding((ConstraintLayout) rootView,
          chargedAmountLabel, closeButton, guideline2, lottieAnimationView, textView27, textView9);
    }
    // Names the id left by the break, e.g. textView27 if that is the first absent view, in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
