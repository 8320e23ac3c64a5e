/*
 * Wraps the promo-code-used error dialog layout in an object holding its RelativeLayout root, a
 * continue button and two labels. Creation goes from inflate to bind; bind checks the three ids in
 * the order continueButton, termsLabel, titleLabel and throws a NullPointerException naming the
 * first one absent, so every returned instance has all fields set.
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

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogPromoCodeUsedErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragmentDialogPromoCodeUsedErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton continueButton, @NonNull TextView termsLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.termsLabel = termsLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPromoCodeUsedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root element are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPromoCodeUsedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs the root's layout parameters; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_dialog_promo_code_used_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPromoCodeUsedErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If termsLabel were missing, id would hold R.ViewIds.termsLabel at the break and titleLabel
    // would never be searched.
    missingId: {
      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.termsLabel;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentDialogPromoCodeUsedErrorBinding((RelativeLayout) rootView, continueButton,
          termsLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
