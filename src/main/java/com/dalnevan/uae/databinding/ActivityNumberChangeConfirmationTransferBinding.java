/*
 * Holds typed references to the views of the activity_number_change_confirmation_transfer layout,
 * so callers reach its button, labels, images, containers and toolbar without their own id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * fourteen required children by id in a fixed order and constructs the binding only when every one
 * is found; if one is absent it throws with that id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNumberChangeConfirmationTransferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot; it is the same
   * view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final LinearLayout numberInfoContainer;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountTitleLabel;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView feesTitleLabel;

  @NonNull
  public final TextView newNumberLabel;

  @NonNull
  public final TextView oldNumberLabel;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentTitleLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView separatorView;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so none of the
   * fields is ever null.
   */
  private ActivityNumberChangeConfirmationTransferBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button doneButton, @NonNull RelativeLayout infoContainer,
      @NonNull LinearLayout numberInfoContainer, @NonNull ImageView operatorImage,
      @NonNull TextView accountLabel, @NonNull TextView accountTitleLabel,
      @NonNull TextView feesLabel, @NonNull TextView feesTitleLabel,
      @NonNull TextView newNumberLabel, @NonNull TextView oldNumberLabel,
      @NonNull TextView paymentLabel, @NonNull TextView paymentTitleLabel,
      @NonNull Toolbar toolbar, @NonNull ImageView separatorView) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.infoContainer = infoContainer;
    this.numberInfoContainer = numberInfoContainer;
    this.operatorImage = operatorImage;
    this.accountLabel = accountLabel;
    this.accountTitleLabel = accountTitleLabel;
    this.feesLabel = feesLabel;
    this.feesTitleLabel = feesTitleLabel;
    this.newNumberLabel = newNumberLabel;
    this.oldNumberLabel = oldNumberLabel;
    this.paymentLabel = paymentLabel;
    this.paymentTitleLabel = paymentTitleLabel;
    this.toolbar = toolbar;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent to supply layout params and is
   * left detached.
   */
  @NonNull
  public static ActivityNumberChangeConfirmationTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeConfirmationTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent is passed only so the inflater can
    // generate layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_number_change_confirmation_transfer, parent, false);
    // Attaching is a separate step, so attachToParent true with a null parent throws
    // NullPointerException from addView before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeConfirmationTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // A break from anywhere in this labelled block skips the constructor call and lands on the
    // throw below; only the return leaves the method normally.
    missingId: {
      id = R.ViewIds.btn_done;
      // findChildViewById takes its result type from this variable, so a view with this id that is
      // not a Button fails with ClassCastException rather than returning null.
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Example: with btn_done present and container_info absent, the break happens here and the
      // message names container_info.
      id = R.ViewIds.container_info;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_number_info;
      LinearLayout numberInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_operator;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_account;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_account_title;
      TextView accountTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_fees;
      TextView feesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_fees_title;
      TextView feesTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_new_number;
      TextView newNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (newNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_old_number;
      TextView oldNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_title;
      TextView paymentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast of rootView comes after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child was found.
      return new ActivityNumberChangeConfirmationTransferBinding((RelativeLayout) rootView, doneButton,
          infoContainer, numberInfoContainer, operatorImage, accountLabel, accountTitleLabel,
          feesLabel, feesTitleLabel, newNumberLabel, oldNumberLabel, paymentLabel, paymentTitleLabel,
          toolbar, separatorView);
    }
    // The String may share its name with the block label because Java keeps labels in their own
    // namespace; getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure is reported by throwing rather than by returning null, which keeps the
    // @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
