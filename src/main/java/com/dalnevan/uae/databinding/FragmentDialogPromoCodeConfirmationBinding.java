/*
 * Wraps the promo-code confirmation dialog layout, whose root is a RelativeLayout, in an object
 * exposing its continue button, animation view and two labels. inflate builds the tree from
 * R.layout.fragment_dialog_promo_code_confirmation and delegates to bind, which searches the
 * children in declaration order and throws on the first one it cannot find. Every field is
 * assigned once in the private constructor, so an instance is either complete or never created.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogPromoCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView promotionDescriptionLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Reached only from bind, after each of the four views has been found non-null.
   */
  private FragmentDialogPromoCodeConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton continueButton, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView promotionDescriptionLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.lottieAnimationView = lottieAnimationView;
    this.promotionDescriptionLabel = promotionDescriptionLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPromoCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root element are not generated and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPromoCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the
    // returned view stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_dialog_promo_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPromoCodeConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.continueButton;
      // findChildViewById returns null when no child has this id; if the view it finds is not this
      // button type, the assignment throws ClassCastException instead of taking the break.
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.promotionDescriptionLabel;
      TextView promotionDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, or the cast throws ClassCastException.
      return new FragmentDialogPromoCodeConfirmationBinding((RelativeLayout) rootView, continueButton,
          lottieAnimationView, promotionDescriptionLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
