/*
 * Connects the views of the fragment_new_primary_account layout, rooted at a NestedScrollView, to
 * typed final fields. Either inflate overload builds the tree and passes the root to bind. bind
 * looks up twelve child views by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The private constructor runs only after every lookup succeeds, so a
 * returned binding has no empty fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNewPrimaryAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final LinearLayout mergedAccountList;

  @NonNull
  public final CardView mergedAccountsContainer;

  @NonNull
  public final TextView mergedAccountsTitleLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView simNameLabel;

  @NonNull
  public final LinearLayout subAccountsContainer;

  /**
   * Only the view is bound; this class sets no adapter on it, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView subAccountsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout warningContainer;

  private FragmentNewPrimaryAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bodyLabel, @NonNull Button continueButton, @NonNull ImageView imageView39,
      @NonNull LinearLayout mergedAccountList, @NonNull CardView mergedAccountsContainer,
      @NonNull TextView mergedAccountsTitleLabel, @NonNull TextView numberLabel,
      @NonNull TextView simNameLabel, @NonNull LinearLayout subAccountsContainer,
      @NonNull RecyclerView subAccountsRecycler, @NonNull TextView titleText,
      @NonNull ConstraintLayout warningContainer) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.continueButton = continueButton;
    this.imageView39 = imageView39;
    this.mergedAccountList = mergedAccountList;
    this.mergedAccountsContainer = mergedAccountsContainer;
    this.mergedAccountsTitleLabel = mergedAccountsTitleLabel;
    this.numberLabel = numberLabel;
    this.simNameLabel = simNameLabel;
    this.subAccountsContainer = subAccountsContainer;
    this.subAccountsRecycler = subAccountsRecycler;
    this.titleText = titleText;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root, not the parent,
   * while the parent still shapes the root's layout parameters. The add is then done here. When
   * attachToRoot is true, parent must not be null.
   */
  @NonNull
  public static FragmentNewPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_new_primary_account, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order and end at the first miss. For example, if the first nine views
   * resolve but the RecyclerView does not, the message names that ID, and the last two are never
   * searched for.
   */
  @NonNull
  public static FragmentNewPrimaryAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.continueButton;
      // The lookup is generic, so a view with this ID that is not a Button fails with
      // ClassCastException on this assignment rather than with the missing-view message.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.ViewIds.mergedAccountList;
      LinearLayout mergedAccountList = ViewBindings.findChildViewById(rootView, id);
      if (mergedAccountList == null) {
        break missingId;
      }

      id = R.ViewIds.mergedAccountsContainer;
      CardView mergedAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mergedAccountsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mergedAccountsTitleLabel;
      TextView mergedAccountsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mergedAccountsTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.simNameLabel;
      TextView simNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (simNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.subAccountsContainer;
      LinearLayout subAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subAccountsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.subAccountsRecycler;
      RecyclerView subAccountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subAccountsRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.warningContainer;
      ConstraintLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new FragmentNewPrimaryAccountBinding((NestedScrollView) rootView, bodyLabel,
          continueButton, imageView39, mergedAccountList, mergedAccountsContainer,
          mergedAccountsTitleLabel, numberLabel, simNameLabel, subAccountsContainer,
          subAccountsRecycler, titleText, warningContainer);
    }
    // id still holds the ID that failed, because each lookup sets it first; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
