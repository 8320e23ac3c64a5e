/*
 * Wraps a layout inflated from R.layout.view_user_apple_watch in an object whose final fields hold
 * 14 of its child views plus the FrameLayout root, so callers reach them without their own
 * lookups. Either inflate overload inflates the layout and passes the root to bind, and bind can
 * also take a root inflated elsewhere. bind resolves the ids in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names it. Only a complete set reaches
 * the private constructor, which sets each field once.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;

/**
 * A view binding class for the layout <code>view_user_apple_watch</code>.
 */
public final class ViewUserAppleWatchBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout's top view must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view under btn_cancel must be a TextView or a subclass of it, or
   * bind fails.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Typed as FrameLayout, so only FrameLayout and View methods are reachable through it without a
   * further cast.
   */
  @NonNull
  public final FrameLayout imgWatch;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final PriceTextView labelPrice;

  @NonNull
  public final PriceTextView labelPriceIncludeVat;

  @NonNull
  public final TextView labelRenewal;

  @NonNull
  public final TextView labelSubscribeNumber;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutFailed;

  @NonNull
  public final FrameLayout layoutInfoAddAnotherWatch;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout viewSubscription;

  /**
   * Private, so bind is the only way to build an instance; it stores the resolved views without
   * null checks because bind has already rejected any missing one.
   */
  private ViewUserAppleWatchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnRetry, @NonNull ImageView imgInfo,
      @NonNull FrameLayout imgWatch, @NonNull TextView labelName, @NonNull PriceTextView labelPrice,
      @NonNull PriceTextView labelPriceIncludeVat, @NonNull TextView labelRenewal,
      @NonNull TextView labelSubscribeNumber, @NonNull TextView labelTitle,
      @NonNull ConstraintLayout layoutFailed, @NonNull FrameLayout layoutInfoAddAnotherWatch,
      @NonNull TextView textView7, @NonNull ConstraintLayout viewSubscription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.imgInfo = imgInfo;
    this.imgWatch = imgWatch;
    this.labelName = labelName;
    this.labelPrice = labelPrice;
    this.labelPriceIncludeVat = labelPriceIncludeVat;
    this.labelRenewal = labelRenewal;
    this.labelSubscribeNumber = labelSubscribeNumber;
    this.labelTitle = labelTitle;
    this.layoutFailed = layoutFailed;
    this.layoutInfoAddAnotherWatch = layoutInfoAddAnotherWatch;
    this.textView7 = textView7;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and its root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ViewUserAppleWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserAppleWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_user_apple_watch, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; attaching
    // happens before bind, so a failing bind leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserAppleWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break jumps past the return to the error code below, and a full set of lookups returns from
    // inside the block, never reaching the throw.
    missingId: {
      id = R.ViewId.btn_cancel;
      // findChildViewById returns a generic type, so the cast happens on assignment; a view of the
      // wrong class under this id throws ClassCastException here instead of reaching the null
      // check.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewId.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.ViewId.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.ViewId.img_watch;
      FrameLayout imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.ViewId.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.ViewId.label_price;
      PriceTextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.ViewId.label_price_include_vat;
      PriceTextView labelPriceIncludeVat = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceIncludeVat == null) {
        break missingId;
      }

      id = R.ViewId.label_renewal;
      TextView labelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (labelRenewal == null) {
        break missingId;
      }

      id = R.ViewId.label_subscribe_number;
      TextView labelSubscribeNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelSubscribeNumber == null) {
        break missingId;
      }

      id = R.ViewId.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewId.layout_failed;
      ConstraintLayout layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) {
        break missingId;
      }

      id = R.ViewId.layout_info_add_another_watch;
      FrameLayout layoutInfoAddAnotherWatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddAnotherWatch == null) {
        break missingId;
      }

      id = R.ViewId.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.ViewId.view_subscription;
      ConstraintLayout viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView is checked only here, after all 14 lookups have
      // succeeded.
      return new ViewUserAppleWatchBinding((FrameLayout) rootView, btnCancel, btnRetry, imgInfo,
          imgWatch, labelName, labelPrice, labelPriceIncludeVat, labelRenewal, labelSubscribeNumber,
          labelTitle, layoutFailed, layoutInfoAddAnotherWatch, textView7, viewSubscription);
    }
    // id still holds the value set before the break: if label_name is absent, the four lookups
    // from btn_cancel to img_watch pass and the message names label_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
