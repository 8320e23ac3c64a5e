/*
 * Inflates the device selection crossroads layout and binds sixteen child views under a
 * RelativeLayout root. They are a ConstraintLayout Group, an image, two installment labels, a
 * ScrollView, a LinearLayout, and two parallel sets of card, icon, disclosure icon, title and
 * subtitle for the with and without cases. Both inflate overloads pass the new root to bind, which
 * checks each id in order and either builds the holder or throws naming the first absent id. Only
 * bind reaches the private constructor, so no field of an instance is null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingDeviceSelectionCrossroadsBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout after the sixteen lookups, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility applies to every
   * view it references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group iPhoneBannerGroup;

  @NonNull
  public final ImageView iPhoneImage;

  @NonNull
  public final TextView installmentEligibleLabel;

  @NonNull
  public final TextView installmentNotEligibleLabel;

  /**
   * Found by the id rootLayout, yet it is a child under the RelativeLayout root, not the root
   * itself; the actual root is reachable only through getRoot.
   */
  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Bound from the id withIPhoneButton, but the view is a CardView, so anything set on it must be
   * valid for a CardView.
   */
  @NonNull
  public final CardView withIPhoneCard;

  @NonNull
  public final ImageView withIPhoneDisclosureIcon;

  @NonNull
  public final ImageView withIPhoneIcon;

  @NonNull
  public final TextView withIPhoneSubtitleLabel;

  @NonNull
  public final TextView withIPhoneTitleLabel;

  /**
   * Mirrors withIPhoneCard from the id withoutIPhoneButton, with its own disclosure icon, icon,
   * subtitle and title fields below.
   */
  @NonNull
  public final CardView withoutIPhoneCard;

  @NonNull
  public final ImageView withoutIPhoneDisclosureIcon;

  @NonNull
  public final ImageView withoutIPhoneIcon;

  @NonNull
  public final TextView withoutIPhoneSubtitleLabel;

  @NonNull
  public final TextView withoutIPhoneTitleLabel;

  @NonNull
  public final LinearLayout zaamContainer;

  private FragmentNumberBookingDeviceSelectionCrossroadsBinding(@NonNull RelativeLayout rootView,
      @NonNull Group iPhoneBannerGroup, @NonNull ImageView iPhoneImage,
      @NonNull TextView installmentEligibleLabel, @NonNull TextView installmentNotEligibleLabel,
      @NonNull ScrollView contentScrollView, @NonNull CardView withIPhoneCard,
      @NonNull ImageView withIPhoneDisclosureIcon, @NonNull ImageView withIPhoneIcon,
      @NonNull TextView withIPhoneSubtitleLabel, @NonNull TextView withIPhoneTitleLabel,
      @NonNull CardView withoutIPhoneCard, @NonNull ImageView withoutIPhoneDisclosureIcon,
      @NonNull ImageView withoutIPhoneIcon, @NonNull TextView withoutIPhoneSubtitleLabel,
      @NonNull TextView withoutIPhoneTitleLabel, @NonNull LinearLayout zaamContainer) {
    this.rootView = rootView;
    this.iPhoneBannerGroup = iPhoneBannerGroup;
    this.iPhoneImage = iPhoneImage;
    this.installmentEligibleLabel = installmentEligibleLabel;
    this.installmentNotEligibleLabel = installmentNotEligibleLabel;
    this.contentScrollView = contentScrollView;
    this.withIPhoneCard = withIPhoneCard;
    this.withIPhoneDisclosureIcon = withIPhoneDisclosureIcon;
    this.withIPhoneIcon = withIPhoneIcon;
    this.withIPhoneSubtitleLabel = withIPhoneSubtitleLabel;
    this.withIPhoneTitleLabel = withIPhoneTitleLabel;
    this.withoutIPhoneCard = withoutIPhoneCard;
    this.withoutIPhoneDisclosureIcon = withoutIPhoneDisclosureIcon;
    this.withoutIPhoneIcon = withoutIPhoneIcon;
    this.withoutIPhoneSubtitleLabel = withoutIPhoneSubtitleLabel;
    this.withoutIPhoneTitleLabel = withoutIPhoneTitleLabel;
    this.zaamContainer = zaamContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingDeviceSelectionCrossroadsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingDeviceSelectionCrossroadsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. attachToRoot stays false, so the returned view is
    // this layout's root and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_number_booking_device_selection_crossroads, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException. The view is added
    // before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingDeviceSelectionCrossroadsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that a break carries the id that failed, and the
    // order here decides which id is reported when several are absent. Example: if
    // iPhoneBannerGroup and iphoneImage are present but both installment labels are missing, id
    // stops at lbl_installment_eligible and only that name appears in the message.
    missingId: {
      id = R.ViewIds.iPhoneBannerGroup;
      Group iPhoneBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneBannerGroup == null) {
        break missingId;
      }

      id = R.ViewIds.iphoneImage;
      ImageView iPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneImage == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_installment_eligible;
      TextView installmentEligibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentEligibleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_installment_not_eligible;
      TextView installmentNotEligibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentNotEligibleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.rootLayout;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.withIPhoneButton;
      CardView withIPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (withIPhoneCard == null) {
        break missingId;
      }

      id = R.ViewIds.withIPhoneDisclosureIndicator;
      ImageView withIPhoneDisclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (withIPhoneDisclosureIcon == null) {
        break missingId;
      }

      id = R.ViewIds.withIPhoneIcon;
      ImageView withIPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (withIPhoneIcon == null) {
        break missingId;
      }

      id = R.ViewIds.withIPhoneSubtitleLabel;
      TextView withIPhoneSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (withIPhoneSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.withIPhoneTitleLabel;
      TextView withIPhoneTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (withIPhoneTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.withoutIPhoneButton;
      CardView withoutIPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (withoutIPhoneCard == null) {
        break missingId;
      }

      id = R.ViewIds.withoutIPhoneDisclosureIndicator;
      ImageView withoutIPhoneDisclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (withoutIPhoneDisclosureIcon == null) {
        break missingId;
      }

      id = R.ViewIds.withoutIPhoneIcon;
      ImageView withoutIPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (withoutIPhoneIcon == null) {
        break missingId;
      }

      id = R.ViewIds.withoutIPhoneSubtitleLabel;
      TextView withoutIPhoneSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutIPhoneSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.withoutIPhoneTitleLabel;
      TextView withoutIPhoneTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutIPhoneTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.zaam_container;
      LinearLayout zaamContainer = ViewBindings.findChildViewById(rootView, id);
      if (zaamContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The arguments follow the
      // constructor's parameter order, which matches the lookup order.
      return new FragmentNumberBookingDeviceSelectionCrossroadsBinding((RelativeLayout) rootView,
          iPhoneBannerGroup, iPhoneImage, installmentEligibleLabel, installmentNotEligibleLabel,
          contentScrollView, withIPhoneCard, withIPhoneDisclosureIcon, withIPhoneIcon,
          withIPhoneSubtitleLabel, withIPhoneTitleLabel, withoutIPhoneCard,
          withoutIPhoneDisclosureIcon, withoutIPhoneIcon, withoutIPhoneSubtitleLabel,
          withoutIPhoneTitleLabel, zaamContainer);
    }
    // Converts the integer id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
