/*
 * Gives typed access to the views of the view_home_groups_card layout, whose root is a CardView.
 * Both inflate overloads build the tree and pass its root to bind, so every instance comes out of
 * bind. bind looks up sixteen child views by id in a fixed order and builds the holder only when
 * all of them are found. If any is missing, it throws instead. The fields are final and set once,
 * so a binding always points at the one tree it was built from, and a new tree needs a new bind
 * call.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewHomeGroupsCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; bind casts the root to CardView
   * before storing it here.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is a child of rootView that bind found under the matching id, so none
   * of them is null once an instance exists.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout alertsLayout;

  @NonNull
  public final LinearLayout countsLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView groupMembersLabel;

  @NonNull
  public final TextView groupOwnerLabel;

  /**
   * Filled by bind from the view with id img_info, so a change to the field or the layout id has
   * to keep that lookup in step.
   */
  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final Button manageSuspensionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scheduledTerminationForMemberLayout;

  @NonNull
  public final Button scheduledTerminationForOwnerButton;

  @NonNull
  public final ImageView scheduledTerminationForOwnerIcon;

  @NonNull
  public final ConstraintLayout scheduledTerminationForOwnerLayout;

  @NonNull
  public final ConstraintLayout suspensionLayout;

  @NonNull
  public final TextView suspensionReasonLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that bind is the only caller, which is what guarantees that every argument was
   * checked for null first.
   */
  private ViewHomeGroupsCardBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull FrameLayout alertsLayout, @NonNull LinearLayout countsLayout,
      @NonNull TextView descriptionLabel, @NonNull TextView groupMembersLabel,
      @NonNull TextView groupOwnerLabel, @NonNull ImageView imgInfo,
      @NonNull Button manageSuspensionButton, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout scheduledTerminationForMemberLayout,
      @NonNull Button scheduledTerminationForOwnerButton,
      @NonNull ImageView scheduledTerminationForOwnerIcon,
      @NonNull ConstraintLayout scheduledTerminationForOwnerLayout,
      @NonNull ConstraintLayout suspensionLayout, @NonNull TextView suspensionReasonLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.alertsLayout = alertsLayout;
    this.countsLayout = countsLayout;
    this.descriptionLabel = descriptionLabel;
    this.groupMembersLabel = groupMembersLabel;
    this.groupOwnerLabel = groupOwnerLabel;
    this.imgInfo = imgInfo;
    this.manageSuspensionButton = manageSuspensionButton;
    this.progressBar = progressBar;
    this.scheduledTerminationForMemberLayout = scheduledTerminationForMemberLayout;
    this.scheduledTerminationForOwnerButton = scheduledTerminationForOwnerButton;
    this.scheduledTerminationForOwnerIcon = scheduledTerminationForOwnerIcon;
    this.scheduledTerminationForOwnerLayout = scheduledTerminationForOwnerLayout;
    this.suspensionLayout = suspensionLayout;
    this.suspensionReasonLabel = suspensionReasonLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ViewHomeGroupsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGroupsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params of
    // the parent's type for the root, while the attach step is done below. With true, inflate
    // would return the parent itself, and bind would then cast the parent to CardView.
    View root = inflater.inflate(R.layout.view_home_groups_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView that holds all sixteen ids below it; otherwise this throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static ViewHomeGroupsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a break happens it holds the id that failed. If
    // both alertsLayout and titleLabel are absent, the error names alertsLayout, since it is
    // checked first.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById returns a generic type, so a view under this id that is not a Button
      // fails with ClassCastException at this assignment, not with the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.alertsLayout;
      FrameLayout alertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsLayout == null) {
        break missingId;
      }

      id = R.id.countsLayout;
      LinearLayout countsLayout = ViewBindings.findChildViewById(rootView, id);
      if (countsLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.groupMembersLabel;
      TextView groupMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersLabel == null) {
        break missingId;
      }

      id = R.id.groupOwnerLabel;
      TextView groupOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupOwnerLabel == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.manageSuspensionButton;
      Button manageSuspensionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSuspensionButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduledTerminationForMemberLayout;
      ConstraintLayout scheduledTerminationForMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationForMemberLayout == null) {
        break missingId;
      }

      id = R.id.scheduledTerminationForOwnerButton;
      Button scheduledTerminationForOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationForOwnerButton == null) {
        break missingId;
      }

      id = R.id.scheduledTerminationForOwnerIcon;
      ImageView scheduledTerminationForOwnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationForOwnerIcon == null) {
        break missingId;
      }

      id = R.id.scheduledTerminationForOwnerLayout;
      ConstraintLayout scheduledTerminationForOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationForOwnerLayout == null) {
        break missingId;
      }

      id = R.id.suspensionLayout;
      ConstraintLayout suspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspensionLayout == null) {
        break missingId;
      }

      id = R.id.suspensionReasonLabel;
      TextView suspensionReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (suspensionReasonLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a CardView
      // still gets the missing-view error if a child is absent, and a ClassCastException here if
      // none is.
      return new ViewHomeGroupsCardBinding((CardView) rootView, actionButton, alertsLayout,
          countsLayout, descriptionLabel, groupMembersLabel, groupOwnerLabel, imgInfo,
          manageSuspensionButton, progressBar, scheduledTerminationForMemberLayout,
          scheduledTerminationForOwnerButton, scheduledTerminationForOwnerIcon,
          scheduledTerminationForOwnerLayout, suspensionLayout, suspensionReasonLabel, titleLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/name, so a missing title gives a message ending in id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
