/*
 * Wraps the views of the update-family-accounts fragment layout in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Either inflate overload
 * loads the layout resource and hands the new tree to bind. bind finds every required child by id,
 * throws a NullPointerException naming the first one absent, and otherwise passes the root plus
 * nineteen children to the private constructor. The binding holds no other state, and its fields
 * never change after construction, so a caller gets either a fully populated binding or an
 * exception, never a partial one.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentUpdateFamilyAccountsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; because bind casts it
   * to FrameLayout, the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final LinearLayout howDoIUpdateFaqContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView labelMergedAccountDescription;

  @NonNull
  public final TextView labelNumberStatus;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout mergedContainer;

  @NonNull
  public final TextView mergedNumbersDesc;

  @NonNull
  public final RecyclerView mergedNumbersRecycler;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final ImageView openArrowIcon;

  @NonNull
  public final ConstraintLayout primaryCardView;

  @NonNull
  public final VirginProgress progressView;

  /**
   * rooView is a NestedScrollView found by id inside the tree and is a different object from the
   * private rootView that getRoot returns; keep the two apart when editing either.
   */
  @NonNull
  public final NestedScrollView rooView;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView unmergedNumbersRecycler;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores references and does no lookup or validation.
   */
  private FragmentUpdateFamilyAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button continueButton, @NonNull TextView hintLabel,
      @NonNull LinearLayout howDoIUpdateFaqContainer, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView labelMergedAccountDescription,
      @NonNull TextView labelNumberStatus, @NonNull TextView labelTitle,
      @NonNull LinearLayout mergedContainer, @NonNull TextView mergedNumbersDesc,
      @NonNull RecyclerView mergedNumbersRecycler, @NonNull TextView mobileNumberLabel,
      @NonNull ImageView openArrowIcon, @NonNull ConstraintLayout primaryCardView,
      @NonNull VirginProgress progressView, @NonNull NestedScrollView rooView,
      @NonNull View separator, @NonNull RecyclerView unmergedNumbersRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.hintLabel = hintLabel;
    this.howDoIUpdateFaqContainer = howDoIUpdateFaqContainer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.labelMergedAccountDescription = labelMergedAccountDescription;
    this.labelNumberStatus = labelNumberStatus;
    this.labelTitle = labelTitle;
    this.mergedContainer = mergedContainer;
    this.mergedNumbersDesc = mergedNumbersDesc;
    this.mergedNumbersRecycler = mergedNumbersRecycler;
    this.mobileNumberLabel = mobileNumberLabel;
    this.openArrowIcon = openArrowIcon;
    this.primaryCardView = primaryCardView;
    this.progressView = progressView;
    this.rooView = rooView;
    this.separator = separator;
    this.unmergedNumbersRecycler = unmergedNumbersRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-built layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach: with a non-null
    // parent the inflater still uses it to build the root's layout params, and attaching
    // separately below ensures bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_update_family_accounts, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly; a null parent throws here before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFamilyAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the id of the missing view. Checks run in field order, so only
    // the first absent view is reported. For example, if cancelButton is found but continueButton
    // is not, the break happens at the second step with id equal to R.ViewIds.continueButton.
    missingId: {
      id = R.ViewIds.cancelButton;
      // findChildViewById searches beneath rootView and yields null when no descendant carries the
      // id, which is the only condition that triggers the break.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.howDoIUpdateFaqContainer;
      LinearLayout howDoIUpdateFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (howDoIUpdateFaqContainer == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_merged_account_description;
      TextView labelMergedAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelMergedAccountDescription == null) {
        break missingId;
      }

      id = R.ViewIds.label_number_status;
      TextView labelNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mergedContainer;
      LinearLayout mergedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mergedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mergedNumbersDesc;
      TextView mergedNumbersDesc = ViewBindings.findChildViewById(rootView, id);
      if (mergedNumbersDesc == null) {
        break missingId;
      }

      id = R.ViewIds.mergedNumbersRecycler;
      RecyclerView mergedNumbersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mergedNumbersRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.openArrowIcon;
      ImageView openArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (openArrowIcon == null) {
        break missingId;
      }

      id = R.ViewIds.primaryCardView;
      ConstraintLayout primaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (primaryCardView == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.rooView;
      NestedScrollView rooView = ViewBindings.findChildViewById(rootView, id);
      if (rooView == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.unmergedNumbersRecycler;
      RecyclerView unmergedNumbersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unmergedNumbersRecycler == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; a root of another type would throw
      // ClassCastException here rather than the missing-view error below.
      return new FragmentUpdateFamilyAccountsBinding((FrameLayout) rootView, cancelButton,
          continueButton, hintLabel, howDoIUpdateFaqContainer, imageView, imageView2,
          labelMergedAccountDescription, labelNumberStatus, labelTitle, mergedContainer,
          mergedNumbersDesc, mergedNumbersRecycler, mobileNumberLabel, openArrowIcon,
          primaryCardView, progressView, rooView, separator, unmergedNumbersRecycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message points to the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
