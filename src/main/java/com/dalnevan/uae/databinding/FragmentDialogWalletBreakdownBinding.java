/*
 * Gives typed access to the views of the layout fragment_dialog_wallet_breakdown: a FrameLayout
 * root holding fourteen TextView labels, a Guideline and an ImageView. Both inflate methods build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only after all sixteen lookups succeed. A binding therefore exists only when
 * every listed view was found, and each field is a final reference into that one view tree.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogWalletBreakdownBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, it is final and set once by the constructor, so it points at the
   * same view for the life of the binding.
   */
  @NonNull
  public final TextView balanceTotalTitleLabel;

  @NonNull
  public final TextView balanceTotalValueLabel;

  @NonNull
  public final TextView cashbackBalanceDescriptionLabel;

  @NonNull
  public final TextView cashbackBalanceExpiryLabel;

  @NonNull
  public final TextView cashbackBalanceTitleLabel;

  @NonNull
  public final TextView cashbackBalanceValueLabel;

  /**
   * The Guideline is required just like the labels: bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView handleBar;

  @NonNull
  public final TextView rechargeBalanceDescription2Label;

  @NonNull
  public final TextView rechargeBalanceDescriptionLabel;

  @NonNull
  public final TextView rechargeBalanceTitleLabel;

  @NonNull
  public final TextView rechargeBalanceValueLabel;

  @NonNull
  public final TextView sharedCreditBalanceDescriptionLabel;

  @NonNull
  public final TextView sharedCreditBalanceTitleLabel;

  @NonNull
  public final TextView sharedCreditBalanceValueLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentDialogWalletBreakdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView balanceTotalTitleLabel, @NonNull TextView balanceTotalValueLabel,
      @NonNull TextView cashbackBalanceDescriptionLabel, @NonNull TextView cashbackBalanceExpiryLabel,
      @NonNull TextView cashbackBalanceTitleLabel, @NonNull TextView cashbackBalanceValueLabel,
      @NonNull Guideline guideline, @NonNull ImageView handleBar,
      @NonNull TextView rechargeBalanceDescription2Label,
      @NonNull TextView rechargeBalanceDescriptionLabel,
      @NonNull TextView rechargeBalanceTitleLabel, @NonNull TextView rechargeBalanceValueLabel,
      @NonNull TextView sharedCreditBalanceDescriptionLabel,
      @NonNull TextView sharedCreditBalanceTitleLabel,
      @NonNull TextView sharedCreditBalanceValueLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.balanceTotalTitleLabel = balanceTotalTitleLabel;
    this.balanceTotalValueLabel = balanceTotalValueLabel;
    this.cashbackBalanceDescriptionLabel = cashbackBalanceDescriptionLabel;
    this.cashbackBalanceExpiryLabel = cashbackBalanceExpiryLabel;
    this.cashbackBalanceTitleLabel = cashbackBalanceTitleLabel;
    this.cashbackBalanceValueLabel = cashbackBalanceValueLabel;
    this.guideline = guideline;
    this.handleBar = handleBar;
    this.rechargeBalanceDescription2Label = rechargeBalanceDescription2Label;
    this.rechargeBalanceDescriptionLabel = rechargeBalanceDescriptionLabel;
    this.rechargeBalanceTitleLabel = rechargeBalanceTitleLabel;
    this.rechargeBalanceValueLabel = rechargeBalanceValueLabel;
    this.sharedCreditBalanceDescriptionLabel = sharedCreditBalanceDescriptionLabel;
    this.sharedCreditBalanceTitleLabel = sharedCreditBalanceTitleLabel;
    this.sharedCreditBalanceValueLabel = sharedCreditBalanceValueLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the exact FrameLayout that bind received, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater has no parent from which to build
   * layout params for the root; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentDialogWalletBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout params for the root. Attaching
   * is done here with addView, not by the inflater. When attachToParent is true the parent must be
   * non-null, since addView is called on it, and the returned root is then already a child of
   * parent.
   */
  @NonNull
  public static FragmentDialogWalletBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_wallet_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast before the constructor call
   * throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static FragmentDialogWalletBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path. The block can only
    // be left by such a break or by its final return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If guideline were absent, the
      // six labels above it would already have been found and then discarded, and id would still
      // hold R.ViewIds.guideline when the break fires.
      id = R.ViewIds.balanceTotalTitleLabel;
      TextView balanceTotalTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.balanceTotalValueLabel;
      TextView balanceTotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cashbackBalanceDescriptionLabel;
      TextView cashbackBalanceDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBalanceDescriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cashbackBalanceExpiryLabel;
      TextView cashbackBalanceExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBalanceExpiryLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cashbackBalanceTitleLabel;
      TextView cashbackBalanceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBalanceTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cashbackBalanceValueLabel;
      TextView cashbackBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBalanceValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of some other class under this id fails with
      // ClassCastException at this assignment instead of producing the missing-view message.
      id = R.ViewIds.handleBar;
      ImageView handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = R.ViewIds.rechargeBalanceDescription2Label;
      TextView rechargeBalanceDescription2Label = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceDescription2Label == null) {
        break missingId;
      }

      id = R.ViewIds.rechargeBalanceDescriptionLabel;
      TextView rechargeBalanceDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceDescriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.rechargeBalanceTitleLabel;
      TextView rechargeBalanceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.rechargeBalanceValueLabel;
      TextView rechargeBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedCreditBalanceDescriptionLabel;
      TextView sharedCreditBalanceDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedCreditBalanceDescriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedCreditBalanceTitleLabel;
      TextView sharedCreditBalanceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedCreditBalanceTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedCreditBalanceValueLabel;
      TextView sharedCreditBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedCreditBalanceValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most arguments are
      // TextView, so swapping two of them would still compile but bind the wrong labels.
      return new FragmentDialogWalletBreakdownBinding((FrameLayout) rootView, balanceTotalTitleLabel,
          balanceTotalValueLabel, cashbackBalanceDescriptionLabel, cashbackBalanceExpiryLabel,
          cashbackBalanceTitleLabel, cashbackBalanceValueLabel, guideline, handleBar,
          rechargeBalanceDescription2Label, rechargeBalanceDescriptionLabel,
          rechargeBalanceTitleLabel, rechargeBalanceValueLabel, sharedCreditBalanceDescriptionLabel,
          sharedCreditBalanceTitleLabel, sharedCreditBalanceValueLabel, titleLabel);
    }
    // id holds the first id whose lookup failed. getResourceName turns it into its resource name,
    // so the message names the view rather than a bare integer, and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
