/*
 * Gives typed access to a layout whose root is a ScrollView containing two ConstraintLayouts, two
 * ImageViews and four CardViews. inflate creates the tree and passes it to bind, which looks up
 * the eight child views in a fixed order and stops at the first one missing. The root is stored
 * twice, as rootView and as the public scrollView field, so getRoot and scrollView return the same
 * object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentSignUpTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout iPhoneImageLayout;

  @NonNull
  public final ConstraintLayout iPhoneImageLayoutForMobilePlan;

  @NonNull
  public final ImageView iphoneImage;

  @NonNull
  public final ImageView iphoneImageForMobilePlan;

  @NonNull
  public final CardView signupTypeMBLayout;

  @NonNull
  public final CardView signupTypeMobilePlanDeviceLayout;

  @NonNull
  public final CardView signupTypeSIMLayout;

  @NonNull
  public final CardView signupTypeTouristLayout;

  /**
   * Private, so the ten fields are only ever filled by bind after every lookup has succeeded.
   */
  private FragmentSignUpTypeBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout iPhoneImageLayout,
      @NonNull ConstraintLayout iPhoneImageLayoutForMobilePlan, @NonNull ImageView iphoneImage,
      @NonNull ImageView iphoneImageForMobilePlan, @NonNull CardView signupTypeMBLayout,
      @NonNull CardView signupTypeMobilePlanDeviceLayout, @NonNull CardView signupTypeSIMLayout, @NonNull CardView signupTypeTouristLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.iPhoneImageLayout = iPhoneImageLayout;
    this.iPhoneImageLayoutForMobilePlan = iPhoneImageLayoutForMobilePlan;
    this.iphoneImage = iphoneImage;
    this.iphoneImageForMobilePlan = iphoneImageForMobilePlan;
    this.signupTypeMBLayout = signupTypeMBLayout;
    this.signupTypeMobilePlanDeviceLayout = signupTypeMobilePlanDeviceLayout;
    this.signupTypeSIMLayout = signupTypeSIMLayout;
    this.signupTypeTouristLayout = signupTypeTouristLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form yields a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root while parent still
    // provides its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sign_up_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root itself fills the scrollView role, so it needs no lookup and can never be the view
      // reported as missing. A root that is not a ScrollView fails this cast with a
      // ClassCastException before any lookup runs.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups run in this order and the first null ends the block. For example, with both
      // ConstraintLayouts present but iphoneImage absent, id is R.ViewIds.iphoneImage when the
      // throw runs, and the CardView lookups never happen.
      id = R.ViewIds.iPhoneImageLayout;
      ConstraintLayout iPhoneImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneImageLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iPhoneImageLayoutForMobilePlan;
      ConstraintLayout iPhoneImageLayoutForMobilePlan = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneImageLayoutForMobilePlan == null) {
        break missingId;
      }

      id = R.ViewIds.iphoneImage;
      ImageView iphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (iphoneImage == null) {
        break missingId;
      }

      id = R.ViewIds.iphoneImageForMobilePlan;
      ImageView iphoneImageForMobilePlan = ViewBindings.findChildViewById(rootView, id);
      if (iphoneImageForMobilePlan == null) {
        break missingId;
      }

      id = R.ViewIds.signupTypeMBLayout;
      CardView signupTypeMBLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupTypeMBLayout == null) {
        break missingId;
      }

      id = R.ViewIds.signupTypeMobilePlanDeviceLayout;
      CardView signupTypeMobilePlanDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupTypeMobilePlanDeviceLayout == null) {
        break missingId;
      }

      id = R.ViewIds.signupTypeSIMLayout;
      CardView signupTypeSIMLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupTypeSIMLayout == null) {
        break missingId;
      }

      id = R.ViewIds.signupTypeTouristLayout;
      CardView signupTypeTouristLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupTypeTouristLayout == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and scrollView.
      return new FragmentSignUpTypeBinding((ScrollView) rootView, scrollView, iPhoneImageLayout,
          iPhoneImageLayoutForMobilePlan, iphoneImage, iphoneImageForMobilePlan,
          signupTypeMBLayout, signupTypeMobilePlanDeviceLayout, signupTypeSIMLayout, signupTypeTouristLayout);
    }
    // Only the first missing view is reported; later ones may also be missing but are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
