/*
 * Wraps the inflated fragment_loyalty_entry view tree in an object that holds a typed, non-null
 * reference to each of its 28 named views plus its FrameLayout root. Callers either call inflate,
 * which inflates the layout and hands the new root to bind, or call bind directly on a view they
 * already hold. bind looks up every view by id in a fixed order. It builds the object only when
 * all of them are present, and otherwise throws, naming the first absent id. The object keeps no
 * other state: every field is final and set once by the private constructor, which only bind
 * calls.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

/**
 * View binding for the fragment_loyalty_entry layout.
 */
public final class FragmentLoyaltyEntryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so a layout whose top element is another type fails with ClassCastException, and
   * only after every child lookup has already succeeded.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView bgImage;

  @NonNull public final View bottomSeparatorView;

  @NonNull public final ConstraintLayout bubbleView;

  @NonNull public final LinearLayout dateContainer;

  @NonNull public final TextView etaCashback;

  @NonNull public final TextView etaCashbackDate;

  @NonNull public final Guideline guideline;

  @NonNull public final Button historyButton;

  @NonNull public final Button howItWorkButton;

  @NonNull public final ImageView infoIcon;

  @NonNull public final TextView infoPopupLabel;

  @NonNull public final LinearLayout labelsContainer;

  @NonNull public final LinearLayout linearLayout4;

  @NonNull public final LinearLayout linearLayout5;

  @NonNull public final LinearLayout lockedContainer;

  @NonNull public final ImageView morePointArrow;

  @NonNull public final TextView morePointBody;

  /**
   * Filled from the view whose id is getMorePointButton, not morePointButton, so searching the
   * layout for this field's name will not find the view.
   */
  @NonNull public final ConstraintLayout morePointButton;

  @NonNull public final ImageView morePointIcon;

  @NonNull public final TextView morePointTitle;

  /**
   * The view with id pointView must be a LoyaltyPointsGauge, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull public final LoyaltyPointsGauge pointView;

  @NonNull public final ImageView spendRewardArrow;

  @NonNull public final TextView spendRewardBody;

  @NonNull public final ImageView spendRewardIcon;

  @NonNull public final TextView spendRewardTitle;

  @NonNull public final ConstraintLayout spendRewardsButton;

  @NonNull public final ConstraintLayout topView;

  @NonNull public final Guideline topViewContentGuidLine;

  /**
   * Takes morePointButton before guideline, unlike the field order. bind passes the arguments by
   * position, and many of them share a type (ImageView, TextView, LinearLayout, ConstraintLayout),
   * so reordering parameters here still compiles but silently swaps views unless the call in bind
   * changes with it.
   */
  private FragmentLoyaltyEntryBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull View bottomSeparatorView, @NonNull ConstraintLayout bubbleView,
      @NonNull LinearLayout dateContainer, @NonNull TextView etaCashback,
      @NonNull TextView etaCashbackDate, @NonNull ConstraintLayout morePointButton,
      @NonNull Guideline guideline,
      @NonNull Button historyButton, @NonNull Button howItWorkButton, @NonNull ImageView infoIcon,
      @NonNull TextView infoPopupLabel, @NonNull LinearLayout labelsContainer,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout lockedContainer, @NonNull ImageView morePointArrow,
      @NonNull TextView morePointBody,
      @NonNull ImageView morePointIcon, @NonNull TextView morePointTitle,
      @NonNull LoyaltyPointsGauge pointView, @NonNull ImageView spendRewardArrow,
      @NonNull TextView spendRewardBody, @NonNull ImageView spendRewardIcon,
      @NonNull TextView spendRewardTitle, @NonNull ConstraintLayout spendRewardsButton,
      @NonNull ConstraintLayout topView, @NonNull Guideline topViewContentGuidLine) {
    // Only stores the references; no view is read or modified.
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bottomSeparatorView = bottomSeparatorView;
    this.bubbleView = bubbleView;
    this.dateContainer = dateContainer;
    this.etaCashback = etaCashback;
    this.etaCashbackDate = etaCashbackDate;
    this.guideline = guideline;
    this.historyButton = historyButton;
    this.howItWorkButton = howItWorkButton;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.labelsContainer = labelsContainer;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.lockedContainer = lockedContainer;
    this.morePointArrow = morePointArrow;
    this.morePointBody = morePointBody;
    this.morePointButton = morePointButton;
    this.morePointIcon = morePointIcon;
    this.morePointTitle = morePointTitle;
    this.pointView = pointView;
    this.spendRewardArrow = spendRewardArrow;
    this.spendRewardBody = spendRewardBody;
    this.spendRewardIcon = spendRewardIcon;
    this.spendRewardTitle = spendRewardTitle;
    this.spendRewardsButton = spendRewardsButton;
    this.topView = topView;
    this.topViewContentGuidLine = topViewContentGuidLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to become layout params,
    // and nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the new root, and bind needs the root. parent is still passed so the root's layout_
    // attributes become layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_loyalty_entry, parent, false);
    // Attaching is done by hand only when asked. parent must then be non-null, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout missing any required id throws here
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view among the root's children; the first missing id is reported.
    int id;
    // Each step sets id before searching, so when a break jumps out, id still holds the id that
    // was not found. The order of the lookups below decides which id is reported when several are
    // missing. Each result is cast to the declared local type at assignment, so a view of the
    // wrong class throws ClassCastException and never reaches the throw below.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.etaCashback;
      TextView etaCashback = ViewBindings.findChildViewById(rootView, id);
      if (etaCashback == null) {
        break missingId;
      }

      id = R.id.etaCashbackDate;
      TextView etaCashbackDate = ViewBindings.findChildViewById(rootView, id);
      if (etaCashbackDate == null) {
        break missingId;
      }

      // The layout's id here is getMorePointButton, but the binding stores the view as
      // morePointButton.
      id = R.id.getMorePointButton;
      ConstraintLayout morePointButton = ViewBindings.findChildViewById(rootView, id);
      if (morePointButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.historyButton;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.howItWorkButton;
      Button howItWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkButton == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lockedContainer;
      LinearLayout lockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockedContainer == null) {
        break missingId;
      }

      id = R.id.morePointArrow;
      ImageView morePointArrow = ViewBindings.findChildViewById(rootView, id);
      if (morePointArrow == null) {
        break missingId;
      }

      id = R.id.morePointBody;
      TextView morePointBody = ViewBindings.findChildViewById(rootView, id);
      if (morePointBody == null) {
        break missingId;
      }

      id = R.id.morePointIcon;
      ImageView morePointIcon = ViewBindings.findChildViewById(rootView, id);
      if (morePointIcon == null) {
        break missingId;
      }

      id = R.id.morePointTitle;
      TextView morePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (morePointTitle == null) {
        break missingId;
      }

      // Must resolve to the custom gauge class; any other view type with this id fails the
      // assignment.
      id = R.id.pointView;
      LoyaltyPointsGauge pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.spendRewardArrow;
      ImageView spendRewardArrow = ViewBindings.findChildViewById(rootView, id);
      if (spendRewardArrow == null) {
        break missingId;
      }

      id = R.id.spendRewardBody;
      TextView spendRewardBody = ViewBindings.findChildViewById(rootView, id);
      if (spendRewardBody == null) {
        break missingId;
      }

      id = R.id.spendRewardIcon;
      ImageView spendRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (spendRewardIcon == null) {
        break missingId;
      }

      id = R.id.spendRewardTitle;
      TextView spendRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (spendRewardTitle == null) {
        break missingId;
      }

      id = R.id.spendRewardsButton;
      ConstraintLayout spendRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (spendRewardsButton == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topViewContentGuidLine;
      Guideline topViewContentGuidLine = ViewBindings.findChildViewById(rootView, id);
      if (topViewContentGuidLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast to FrameLayout happens
      // here, and the arguments must stay in the constructor's parameter order.
      return new FragmentLoyaltyEntryBinding((FrameLayout) rootView, bgImage, bottomSeparatorView,
          bubbleView, dateContainer, etaCashback, etaCashbackDate, morePointButton, guideline,
          historyButton, howItWorkButton, infoIcon, infoPopupLabel, labelsContainer, linearLayout4,
          linearLayout5, lockedContainer, morePointArrow, morePointBody, morePointIcon,
          morePointTitle, pointView, spendRewardArrow, spendRewardBody, spendRewardIcon,
          spendRewardTitle, spendRewardsButton, topView, topViewContentGuidLine);
    }
    // getResourceName returns the full package:type/entry form. For example, if every view before
    // etaCashbackDate is present but etaCashbackDate is absent, the message ends with
    // id/etaCashbackDate after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no argument was null, so callers must
    // read the message to learn which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
