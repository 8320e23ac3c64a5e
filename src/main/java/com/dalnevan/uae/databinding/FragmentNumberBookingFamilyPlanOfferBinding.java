/*
 * Inflates the family plan offer layout, whose root is a ScrollView, and binds an OK button, a
 * do-not-show-again CheckBox and a more-info Button. Both inflate overloads hand the root to bind,
 * which returns a holder only if all three are found and otherwise throws naming the first missing
 * id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingFamilyPlanOfferBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CheckBox doNotShowAgainCheckBox;

  @NonNull
  public final Button moreInfoButton;

  private FragmentNumberBookingFamilyPlanOfferBinding(@NonNull ScrollView rootView,
      @NonNull Button okButton, @NonNull CheckBox doNotShowAgainCheckBox,
      @NonNull Button moreInfoButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.doNotShowAgainCheckBox = doNotShowAgainCheckBox;
    this.moreInfoButton = moreInfoButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingFamilyPlanOfferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingFamilyPlanOfferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back. Attaching, when requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_family_plan_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingFamilyPlanOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btn_ok, check_do_not_show_again, moreInfoButton. id is set before
    // each, so the first one that returns null is the id reported.
    missingId: {
      id = R.ViewIds.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.ViewIds.check_do_not_show_again;
      CheckBox doNotShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.moreInfoButton;
      Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ScrollView.
      return new FragmentNumberBookingFamilyPlanOfferBinding((ScrollView) rootView, okButton,
          doNotShowAgainCheckBox, moreInfoButton);
    }
    // Resolves the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
