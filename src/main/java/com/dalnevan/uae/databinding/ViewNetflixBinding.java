/*
 * Binds a LinearLayout-rooted layout to sixteen public fields: three buttons, an image and text
 * for a payment-failed message, a renewal date row, a header, a logo image, a separator and the
 * root itself. bind looks up fifteen children by id in a fixed order and constructs the binding
 * only if all exist. Otherwise it throws with the first missing name. inflate feeds a freshly
 * built tree into bind.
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

/**
 * A view binding class for the layout file view_netflix.xml.
 */
public final class ViewNetflixBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor; bind's checks guarantee that none
   * is null.
   */
  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnRetryPayment;

  @NonNull
  public final ImageView imgPaymentFailed;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelPaymentFailed;

  @NonNull
  public final TextView labelRemainingDays;

  @NonNull
  public final TextView labelRenewalDataValue;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTodo;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Container for the payment-failed message. imgPaymentFailed and labelPaymentFailed are looked
   * up on their own, and bind does not check where they sit relative to this layout.
   */
  @NonNull
  public final RelativeLayout layoutPaymentFailedMsg;

  @NonNull
  public final RelativeLayout layoutRenewalDate;

  @NonNull
  public final ImageView logoNetflix;

  /**
   * Not a child: bind assigns the root view itself here, so rootLayout and getRoot() are one view
   * and changes through either reference affect it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Seventeen views in the order bind gathers them, root first; private, so only bind can create
   * an instance.
   */
  private ViewNetflixBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnGet, @NonNull Button btnRetryPayment, @NonNull ImageView imgPaymentFailed,
      @NonNull TextView labelDescription, @NonNull TextView labelPaymentFailed,
      @NonNull TextView labelRemainingDays, @NonNull TextView labelRenewalDataValue,
      @NonNull TextView labelSubtitle, @NonNull TextView labelTodo,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutPaymentFailedMsg,
      @NonNull RelativeLayout layoutRenewalDate, @NonNull ImageView logoNetflix,
      @NonNull LinearLayout rootLayout, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnGet = btnGet;
    this.btnRetryPayment = btnRetryPayment;
    this.imgPaymentFailed = imgPaymentFailed;
    this.labelDescription = labelDescription;
    this.labelPaymentFailed = labelPaymentFailed;
    this.labelRemainingDays = labelRemainingDays;
    this.labelRenewalDataValue = labelRenewalDataValue;
    this.labelSubtitle = labelSubtitle;
    this.labelTodo = labelTodo;
    this.layoutHeader = layoutHeader;
    this.layoutPaymentFailedMsg = layoutPaymentFailedMsg;
    this.layoutRenewalDate = layoutRenewalDate;
    this.logoNetflix = logoNetflix;
    this.rootLayout = rootLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind needs; attachToParent then
    // adds it to parent, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.view_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetflixBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Fifteen ids are checked one by one in this order, each assigned to id before its search, so
    // a break leaves the first missing one; if both label_todo and view_separator are absent,
    // label_todo is named.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_retry_payment;
      Button btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.id.img_payment_failed;
      ImageView imgPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentFailed == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_payment_failed;
      TextView labelPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFailed == null) {
        break missingId;
      }

      id = R.id.label_remaining_days;
      TextView labelRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (labelRemainingDays == null) {
        break missingId;
      }

      id = R.id.label_renewal_data_value;
      TextView labelRenewalDataValue = ViewBindings.findChildViewById(rootView, id);
      if (labelRenewalDataValue == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_todo;
      TextView labelTodo = ViewBindings.findChildViewById(rootView, id);
      if (labelTodo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_payment_failed_msg;
      RelativeLayout layoutPaymentFailedMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedMsg == null) {
        break missingId;
      }

      id = R.id.layout_renewal_date;
      RelativeLayout layoutRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalDate == null) {
        break missingId;
      }

      id = R.id.logo_netflix;
      ImageView logoNetflix = ViewBindings.findChildViewById(rootView, id);
      if (logoNetflix == null) {
        break missingId;
      }

      // The root gets no lookup because findChildViewById searches only beneath it. This cast runs
      // before the view_separator check, so a root of another type throws ClassCastException even
      // when view_separator is missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView and rootLayout are the same LinearLayout passed twice.
      return new ViewNetflixBinding((LinearLayout) rootView, btnDismiss, btnGet, btnRetryPayment,
          imgPaymentFailed, labelDescription, labelPaymentFailed, labelRemainingDays,
          labelRenewalDataValue, labelSubtitle, labelTodo, layoutHeader, layoutPaymentFailedMsg,
          layoutRenewalDate, logoNetflix, rootLayout, viewSeparator);
    }
    // Runs only after a break; a successful pass returns above and never reaches this lookup of
    // the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where, and with which LayoutParams, the root is
    // added.
    return inflate(inflater, null, false);
  }
}
