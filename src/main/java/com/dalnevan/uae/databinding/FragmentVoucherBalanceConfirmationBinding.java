/*
 * Wraps the fragment_voucher_balance_confirmation layout, which has a RelativeLayout root and
 * eleven child views held in final fields. Either inflate overload produces the root view and
 * hands it to bind. bind looks up each child in a fixed order, and it either constructs the
 * binding with all eleven or throws a NullPointerException naming the first id not found. Fields
 * are assigned once in the private constructor and never change, so an instance always refers to
 * views of the one hierarchy it was bound to.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentVoucherBalanceConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null on any constructed instance, because bind calls the constructor
   * only after every lookup has succeeded.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout containerCurrentBalance;

  @NonNull
  public final FrameLayout containerFooter;

  @NonNull
  public final LinearLayout containerVoucherAmount;

  @NonNull
  public final ImageView imageHint;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView labelDidYouKnowDesc;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceFraction;

  @NonNull
  public final TextView tvBalanceInteger;

  /**
   * Arguments are positional and several share a type (three LinearLayouts, two ImageViews, four
   * TextViews), so their order must match bind's call exactly or views land in the wrong fields.
   */
  private FragmentVoucherBalanceConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout containerCurrentBalance,
      @NonNull FrameLayout containerFooter, @NonNull LinearLayout containerVoucherAmount,
      @NonNull ImageView imageHint, @NonNull ImageView imgIcon,
      @NonNull TextView labelDidYouKnowDesc, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvBalanceFraction,
      @NonNull TextView tvBalanceInteger) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.containerCurrentBalance = containerCurrentBalance;
    this.containerFooter = containerFooter;
    this.containerVoucherAmount = containerVoucherAmount;
    this.imageHint = imageHint;
    this.imgIcon = imgIcon;
    this.labelDidYouKnowDesc = labelDidYouKnowDesc;
    this.linearLayout = linearLayout;
    this.tvAmount = tvAmount;
    this.tvBalanceFraction = tvBalanceFraction;
    this.tvBalanceInteger = tvBalanceInteger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBalanceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no layout params and the returned
    // view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBalanceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_balance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBalanceConfirmationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path; the block itself ends in a
    // return, so control never falls through to the throw.
    missingId: {
      // id is updated right before each lookup, so the error path reports the one that failed: if
      // image_hint and tv_amount are both missing, image_hint is named because it is checked
      // first.
      id = R.id.btn_ok;
      // The lookup result is cast to the variable's type here, so a view of the wrong class under
      // this id raises ClassCastException rather than the missing-view message.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container_current_balance;
      LinearLayout containerCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentBalance == null) {
        break missingId;
      }

      id = R.id.container_footer;
      FrameLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.container_voucher_amount;
      LinearLayout containerVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerVoucherAmount == null) {
        break missingId;
      }

      id = R.id.image_hint;
      ImageView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.label_did_you_know_desc;
      TextView labelDidYouKnowDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDidYouKnowDesc == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_fraction;
      TextView tvBalanceFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceFraction == null) {
        break missingId;
      }

      id = R.id.tv_balance_integer;
      TextView tvBalanceInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInteger == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentVoucherBalanceConfirmationBinding((RelativeLayout) rootView, btnOk,
          containerCurrentBalance, containerFooter, containerVoucherAmount, imageHint, imgIcon,
          labelDidYouKnowDesc, linearLayout, tvAmount, tvBalanceFraction, tvBalanceInteger);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
