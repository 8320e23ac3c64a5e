/*
 * Binds the fragmnet_account_termination_confirm layout to typed fields for a scrolling
 * confirmation screen. The fields are three checkboxes with their title labels, three card points,
 * a confirm button, a numbers list, a login info container, a more-info label, and a wallet
 * balance area with a label, a value and a progress bar. Callers inflate through either inflate
 * overload, both of which end in bind, or call bind on a root they already hold. bind resolves
 * twenty-two child views in order and throws a NullPointerException naming the first missing id,
 * so a returned binding has every field set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class FragmnetTalviRexConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is set from the View passed to
   * bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView checkBoxTitleLabel1;

  @NonNull
  public final TextView checkBoxTitleLabel2;

  @NonNull
  public final TextView checkBoxTitleLabel3;

  /**
   * Each checkbox is a separate lookup, and bind resolves all three title labels before it looks
   * up any checkbox.
   */
  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final CardView firstPoint;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ConstraintLayout loginInfoContainer;

  /**
   * Looked up and typed as a TextView, so any listener is attached to a TextView.
   */
  @NonNull
  public final TextView moreInfoButton;

  /**
   * The binding sets no adapter or layout manager on this list; it only exposes the reference.
   */
  @NonNull
  public final RecyclerView numbersList;

  @NonNull
  public final CardView secondPoint;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final CardView thirdPoint;

  @NonNull
  public final TextView titleLabel;

  /**
   * Typed as plain View, so any view class under this id is accepted and the cast cannot fail.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final FrameLayout walletBalanceContainer;

  @NonNull
  public final TextView walletBalanceLabel;

  /**
   * The binding leaves this progress bar's visibility and state as the layout defines them.
   */
  @NonNull
  public final ProgressBar walletBalanceProgress;

  @NonNull
  public final TextView walletBalanceValueLabel;

  /**
   * Takes twenty-two child references plus the root, in the same order bind passes them. Adding a
   * view means updating the fields, this parameter list and the call in bind together.
   */
  private FragmnetTalviRexConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView checkBoxTitleLabel1, @NonNull TextView checkBoxTitleLabel2,
      @NonNull TextView checkBoxTitleLabel3, @NonNull CheckBox checkbox1,
      @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3, @NonNull Button confirmButton,
      @NonNull ConstraintLayout constraintLayout15, @NonNull CardView firstPoint,
      @NonNull ImageView imageView42, @NonNull ConstraintLayout loginInfoContainer,
      @NonNull TextView moreInfoButton, @NonNull RecyclerView numbersList,
      @NonNull CardView secondPoint, @NonNull TextView textView62, @NonNull CardView thirdPoint,
      @NonNull TextView titleLabel, @NonNull View view8,
      @NonNull FrameLayout walletBalanceContainer, @NonNull TextView walletBalanceLabel,
      @NonNull ProgressBar walletBalanceProgress, @NonNull TextView walletBalanceValueLabel) {
    this.rootView = rootView;
    this.checkBoxTitleLabel1 = checkBoxTitleLabel1;
    this.checkBoxTitleLabel2 = checkBoxTitleLabel2;
    this.checkBoxTitleLabel3 = checkBoxTitleLabel3;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.confirmButton = confirmButton;
    this.constraintLayout15 = constraintLayout15;
    this.firstPoint = firstPoint;
    this.imageView42 = imageView42;
    this.loginInfoContainer = loginInfoContainer;
    this.moreInfoButton = moreInfoButton;
    this.numbersList = numbersList;
    this.secondPoint = secondPoint;
    this.textView62 = textView62;
    this.thirdPoint = thirdPoint;
    this.titleLabel = titleLabel;
    this.view8 = view8;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletBalanceLabel = walletBalanceLabel;
    this.walletBalanceProgress = walletBalanceProgress;
    this.walletBalanceValueLabel = walletBalanceValueLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetTalviRexConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetTalviRexConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragmnet_account_termination_confirm. parent only supplies layout params, because
    // attaching is done below and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragmnet_account_termination_confirm, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetTalviRexConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id on the failed lookup.
    // For example, with all three title labels and checkbox1 present but checkbox2 absent, id is
    // R.ViewIds.checkbox2 and checkbox3 is never searched.
    missingId: {
      id = R.ViewIds.checkBoxTitleLabel1;
      // findChildViewById walks the root's descendants. The result is cast to TextView on
      // assignment, so a different view class under this id throws ClassCastException rather than
      // the missing-view error.
      TextView checkBoxTitleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTitleLabel1 == null) {
        break missingId;
      }

      id = R.ViewIds.checkBoxTitleLabel2;
      TextView checkBoxTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTitleLabel2 == null) {
        break missingId;
      }

      id = R.ViewIds.checkBoxTitleLabel3;
      TextView checkBoxTitleLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTitleLabel3 == null) {
        break missingId;
      }

      id = R.ViewIds.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.ViewIds.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.ViewIds.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.ViewIds.firstPoint;
      // Each card point is cast to CardView, so the layout must declare CardView or a subclass
      // under these ids.
      CardView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.ViewIds.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.ViewIds.loginInfoContainer;
      ConstraintLayout loginInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.moreInfoButton;
      TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.ViewIds.numbersList;
      RecyclerView numbersList = ViewBindings.findChildViewById(rootView, id);
      if (numbersList == null) {
        break missingId;
      }

      id = R.ViewIds.secondPoint;
      CardView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.ViewIds.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.ViewIds.thirdPoint;
      CardView thirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdPoint == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.ViewIds.walletBalanceContainer;
      FrameLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.walletBalanceLabel;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.walletBalanceProgress;
      ProgressBar walletBalanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceProgress == null) {
        break missingId;
      }

      id = R.ViewIds.walletBalanceValueLabel;
      TextView walletBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValueLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found. The root cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmnetTalviRexConfirmBinding((NestedScrollView) rootView,
          checkBoxTitleLabel1, checkBoxTitleLabel2, checkBoxTitleLabel3, checkbox1, checkbox2,
          checkbox3, confirmButton, constraintLayout15, firstPoint, imageView42, loginInfoContainer,
          moreInfoButton, numbersList, secondPoint, textView62, thirdPoint, titleLabel, view8,
          walletBalanceContainer, walletBalanceLabel, walletBalanceProgress,
          walletBalanceValueLabel);
    }
    // The id left by the last failed lookup is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
