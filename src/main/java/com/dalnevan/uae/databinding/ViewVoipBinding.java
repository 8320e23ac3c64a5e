/*
 * Holds typed references to the views of the view_voip layout, so callers can reach the dismiss
 * button, the get and retry buttons, the price and status labels and the payment-failure message
 * without repeated lookups. Both inflate overloads build R.layout.view_voip and hand its root to
 * bind. bind resolves each child by id and either returns a fully populated instance or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, which only bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.PriceTextView;

public final class ViewVoipBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootContainer, because both come from the view
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnRetryPayment;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgPaymentFailed;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelPaymentFailed;

  /**
   * The layout element with this id must be of this class; otherwise the lookup in bind fails with
   * a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DiagonalStrikethroughTextView labelPriceOriginal;

  @NonNull
  public final PriceTextView labelStatus;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutPaymentFailedMsg;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ViewVoipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull Button btnGet, @NonNull Button btnRetryPayment, @NonNull ImageView imgBackground,
      @NonNull ImageView imgPaymentFailed, @NonNull TextView labelDesc,
      @NonNull TextView labelPaymentFailed,
      @NonNull DiagonalStrikethroughTextView labelPriceOriginal,
      @NonNull PriceTextView labelStatus, @NonNull TextView labelTitle,
      @NonNull LinearLayout layoutPaymentFailedMsg, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnGet = btnGet;
    this.btnRetryPayment = btnRetryPayment;
    this.imgBackground = imgBackground;
    this.imgPaymentFailed = imgPaymentFailed;
    this.labelDesc = labelDesc;
    this.labelPaymentFailed = labelPaymentFailed;
    this.labelPriceOriginal = labelPriceOriginal;
    this.labelStatus = labelStatus;
    this.labelTitle = labelTitle;
    this.layoutPaymentFailedMsg = layoutPaymentFailedMsg;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the call
    // returns the inflated root instead of the parent. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoipBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the error path knows which view
    // was missing.
    int id;
    // Any null lookup breaks out to the error path. Reaching the return means all eleven child
    // views were found.
    missingId: {
      id = R.ViewIds.btn_dismiss;
      // The lookup order decides which id is reported: if both btn_dismiss and btn_get are absent,
      // the message names btn_dismiss.
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.ViewIds.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.ViewIds.btn_retry_payment;
      Button btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.ViewIds.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.ViewIds.img_payment_failed;
      ImageView imgPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentFailed == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_failed;
      TextView labelPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFailed == null) {
        break missingId;
      }

      id = R.ViewIds.label_price_original;
      DiagonalStrikethroughTextView labelPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceOriginal == null) {
        break missingId;
      }

      id = R.ViewIds.label_status;
      PriceTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment_failed_msg;
      LinearLayout layoutPaymentFailedMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedMsg == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ViewVoipBinding((RelativeLayout) rootView, btnDismiss, btnGet, btnRetryPayment,
          imgBackground, imgPaymentFailed, labelDesc, labelPaymentFailed, labelPriceOriginal,
          labelStatus, labelTitle, layoutPaymentFailedMsg, rootContainer);
    }
    // Resolves the numeric id to its full resource name, so the exception message names the
    // missing view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
