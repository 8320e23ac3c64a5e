/*
 * Inflates the congratulation layout and binds ten child views under a RelativeLayout root: a
 * button, three LinearLayout containers, five TextViews and a LottieAnimationView. Both inflate
 * overloads end in bind. bind looks up each required id in a fixed order and either builds the
 * holder through the private constructor or throws naming the first id it could not find. Only
 * bind reaches that constructor, so every public field of an instance is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentNumberBookingCongratulationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts its argument to RelativeLayout only
   * after all lookups succeed, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout mnpTransferContainer;

  @NonNull
  public final LinearLayout whatNextContainer;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final TextView numberHeaderLabel;

  @NonNull
  public final TextView transferFromNumberLabel;

  @NonNull
  public final TextView whatNextTitleLabel;

  @NonNull
  public final TextView whatNextMessageLabel;

  @NonNull
  public final LottieAnimationView animationView;

  private FragmentNumberBookingCongratulationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout mnpTransferContainer, @NonNull LinearLayout whatNextContainer,
      @NonNull TextView mobileNumberLabel, @NonNull TextView numberHeaderLabel,
      @NonNull TextView transferFromNumberLabel, @NonNull TextView whatNextTitleLabel,
      @NonNull TextView whatNextMessageLabel, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.headerContainer = headerContainer;
    this.mnpTransferContainer = mnpTransferContainer;
    this.whatNextContainer = whatNextContainer;
    this.mobileNumberLabel = mobileNumberLabel;
    this.numberHeaderLabel = numberHeaderLabel;
    this.transferFromNumberLabel = transferFromNumberLabel;
    this.whatNextTitleLabel = whatNextTitleLabel;
    this.whatNextMessageLabel = whatNextMessageLabel;
    this.animationView = animationView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same root on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingCongratulationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingCongratulationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_congratulation, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingCongratulationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was absent,
    // and reaching the return means all ten were found. For example, if the button is present but
    // container_header is not, id becomes container_header, the lookup yields null and control
    // jumps past the block to the throw.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_header;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_mnp_transfer;
      LinearLayout mnpTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (mnpTransferContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_what_next;
      LinearLayout whatNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatNextContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_mobile_number;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_number_header;
      TextView numberHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_transfer_from_number;
      TextView transferFromNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferFromNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_what_next_title;
      TextView whatNextTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatNextTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_whats_next_message;
      TextView whatNextMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatNextMessageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new FragmentNumberBookingCongratulationBinding((RelativeLayout) rootView, continueButton,
          headerContainer, mnpTransferContainer, whatNextContainer, mobileNumberLabel,
          numberHeaderLabel, transferFromNumberLabel, whatNextTitleLabel, whatNextMessageLabel,
          animationView);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
