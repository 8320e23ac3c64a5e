/*
 * Holds references to the four required views of the fragment_dialog_partner_code_success layout:
 * a continue button, a LottieAnimationView, a promotion description label and a title label.
 * inflate builds the layout and hands the root to bind, which finds each child by ID, constructs
 * the binding when all are present and otherwise throws a NullPointerException naming the first
 * missing view. getRoot() returns the ConstraintLayout root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogPartnerCodeSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind casts the root view to ConstraintLayout, so a different
   * root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final VirginButton continueButton;

  /**
   * Typed as LottieAnimationView, so the view under lottieAnimationView must be that class or bind
   * fails on the cast.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView promotionDescriptionLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, which has confirmed all four views are present; the
   * two TextView parameters sit next to each other, so their order must match bind's call.
   */
  private FragmentDialogPartnerCodeSuccessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull VirginButton continueButton, @NonNull LottieAnimationView animationView,
      @NonNull TextView promotionDescriptionLabel, @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.animationView = animationView;
    this.promotionDescriptionLabel = promotionDescriptionLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogPartnerCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is left detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPartnerCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_dialog_partner_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPartnerCodeSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.continueButton;
      VirginButton continueButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // As with the other lookups, id is updated first so that a break reports this exact ID.
      id = R.id.lottieAnimationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.promotionDescriptionLabel;
      TextView promotionDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so the new binding has no null fields.
      return new FragmentDialogPartnerCodeSuccessBinding((ConstraintLayout) rootView, continueButton,
          animationView, promotionDescriptionLabel, titleLabel);
    }
    // For example, if titleLabel is the only absent view, the first three lookups succeed and the
    // message names the titleLabel ID in the form "<package>:id/titleLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
