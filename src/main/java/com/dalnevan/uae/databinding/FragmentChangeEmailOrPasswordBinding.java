/*
 * Binds the fragment_change_email_or_password layout under a ConstraintLayout root: a close
 * button, a title, three section layouts, two cards each with an icon, and a buttons container.
 * inflate creates the view tree and hands its root to bind. bind looks up ten children in a fixed
 * order and stops at the first missing one with a NullPointerException carrying that resource
 * name. Several fields are named differently from their ids, for example topLayout comes from
 * constraintLayout10 and homeInternetCard from homeInternetButton, so search by id when tracing a
 * field back to the layout. rootLayout and getRoot return the same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

public final class FragmentChangeEmailOrPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Found under ViewIds.constraintLayout10 although typed as LinearLayoutCompat. The lookup result
   * is cast to that class, so the view under that id must be one.
   */
  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Looked up under ViewIds.homeInternetButton but held as a CardView; mobilePlanCard likewise
   * comes from mobilePlanButton.
   */
  @NonNull
  public final CardView homeInternetCard;

  /**
   * Comes from imageView27; mobilePlanIcon likewise comes from imageView28.
   */
  @NonNull
  public final ImageView homeInternetIcon;

  @NonNull
  public final ImageView mobilePlanIcon;

  @NonNull
  public final CardView mobilePlanCard;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  private FragmentChangeEmailOrPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull LinearLayoutCompat topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull CardView homeInternetCard, @NonNull ImageView homeInternetIcon,
      @NonNull ImageView mobilePlanIcon, @NonNull CardView mobilePlanCard,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleLabel,
      @NonNull LinearLayoutCompat buttonsContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.homeInternetCard = homeInternetCard;
    this.homeInternetIcon = homeInternetIcon;
    this.mobilePlanIcon = mobilePlanIcon;
    this.mobilePlanCard = mobilePlanCard;
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailOrPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailOrPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_email_or_password, parent, false);
    // When attachToParent is true, parent must be non-null. The inflater was told not to attach,
    // so root stays the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailOrPasswordBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // Every lookup sets id first, so a break leaves id on the failed view. For example, if
    // imageView28 is absent after the first six lookups succeed, the message names imageView28.
    missingId: {
      id = ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout10;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout11;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout12;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.homeInternetButton;
      CardView homeInternetCard = ViewBindings.findChildViewById(rootView, id);
      if (homeInternetCard == null) {
        break missingId;
      }

      id = ViewIds.imageView27;
      ImageView homeInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeInternetIcon == null) {
        break missingId;
      }

      id = ViewIds.imageView28;
      ImageView mobilePlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobilePlanIcon == null) {
        break missingId;
      }

      id = ViewIds.mobilePlanButton;
      CardView mobilePlanCard = ViewBindings.findChildViewById(rootView, id);
      if (mobilePlanCard == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so a missing titleLabel still
      // reports titleLabel. A root that is not a ConstraintLayout throws ClassCastException here,
      // but only after the first eight children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds.vButtonsContainer;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      return new FragmentChangeEmailOrPasswordBinding((ConstraintLayout) rootView, closeButton,
          topLayout, middleLayout, bottomLayout, homeInternetCard, homeInternetIcon, mobilePlanIcon,
          mobilePlanCard, rootLayout, titleLabel, buttonsContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
