/*
 * Wraps one inflated layout and keeps typed references to its root ConstraintLayout and sixteen
 * child views found by ID. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view to bind directly. bind looks up each child in a fixed
 * order and builds the object only when all of them are present. The first absent ID stops the
 * search and is reported by resource name in a NullPointerException. All fields are final and are
 * set once by the private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginProgress;

/**
 * ViewBinding for {@code R.layout.activity_accounts_bolcked}
 */
public final class ActivityAccountsBolckedBinding implements ViewBinding {
  /**
   * The view handed to bind, stored with the narrower ConstraintLayout type so getRoot can return
   * it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout blockAView;

  @NonNull
  public final ConstraintLayout blockBView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button chatWithUsButton;

  @NonNull
  public final CardView hqLocationButton;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView labelBlocked;

  @NonNull
  public final TextView labelYourNumber;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final ImageButton openQrCodeButton;

  /**
   * Holds the project's own progress view type. bind assigns the lookup result to this type, so a
   * view of another class under this ID fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final TextView textView28;

  /**
   * Filled from the toolbar_actionbar ID, not from an ID called toolbar, so a rename of that ID in
   * the layout must be matched in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountsBolckedBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout blockAView, @NonNull ConstraintLayout blockBView,
      @NonNull TextView bodyLabel, @NonNull Button chatWithUsButton,
      @NonNull CardView hqLocationButton, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull TextView labelBlocked, @NonNull TextView labelYourNumber,
      @NonNull Button logoutButton, @NonNull TextView numberLabel,
      @NonNull ImageButton openQrCodeButton, @NonNull VirginProgress progressView,
      @NonNull TextView textView28, @NonNull Toolbar toolbar) {
    this.root = root;
    this.blockAView = blockAView;
    this.blockBView = blockBView;
    this.bodyLabel = bodyLabel;
    this.chatWithUsButton = chatWithUsButton;
    this.hqLocationButton = hqLocationButton;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.labelBlocked = labelBlocked;
    this.labelYourNumber = labelYourNumber;
    this.logoutButton = logoutButton;
    this.numberLabel = numberLabel;
    this.openQrCodeButton = openQrCodeButton;
    this.progressView = progressView;
    this.textView28 = textView28;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent means the layout root's layout_ attributes are not turned into LayoutParams;
   * whatever container later attaches the root supplies its own.
   */
  @NonNull
  public static ActivityAccountsBolckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBolckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent
    // instead of the layout root, and bind needs the root. The parent is still passed so the root
    // gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.activity_accounts_bolcked, parent, false);
    // A true attachToParent needs a non-null parent, since addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBolckedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = ViewIds.blockAView;
      // The lookups run in the order below, and only the first absent view is reported. For
      // example, with both bodyLabel and logoutButton missing, the break happens at bodyLabel and
      // id is left as ViewIds.bodyLabel.
      ConstraintLayout blockAView = ViewBindings.findChildViewById(rootView, id);
      if (blockAView == null) {
        break missingId;
      }

      id = ViewIds.blockBView;
      ConstraintLayout blockBView = ViewBindings.findChildViewById(rootView, id);
      if (blockBView == null) {
        break missingId;
      }

      id = ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = ViewIds.chatWithUsButton;
      Button chatWithUsButton = ViewBindings.findChildViewById(rootView, id);
      if (chatWithUsButton == null) {
        break missingId;
      }

      id = ViewIds.hqLocationButton;
      CardView hqLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (hqLocationButton == null) {
        break missingId;
      }

      id = ViewIds.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = ViewIds.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = ViewIds.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // Looked up by label_blocked, whose spelling differs from the field name, so search the
      // layout by the ID, not by the field.
      id = ViewIds.label_blocked;
      TextView labelBlocked = ViewBindings.findChildViewById(rootView, id);
      if (labelBlocked == null) {
        break missingId;
      }

      id = ViewIds.label_your_number;
      TextView labelYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelYourNumber == null) {
        break missingId;
      }

      id = ViewIds.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = ViewIds.openQrCodeButton;
      ImageButton openQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (openQrCodeButton == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAccountsBolckedBinding((ConstraintLayout) rootView, blockAView, blockBView,
          bodyLabel, chatWithUsButton, hqLocationButton, imageView11, imageView12, imageView13,
          labelBlocked, labelYourNumber, logoutButton, numberLabel, openQrCodeButton, progressView,
          textView28, toolbar);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends in
    // something like ":id/numberLabel". An ID unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
