/*
 * Binds the view_home_addon layout: a CardView root plus eleven child views found by id. The root
 * is also exposed a second time as rootLayout. inflate builds the root unattached, adds it to the
 * parent if asked, and passes it to bind. bind looks up the children in a fixed order and stops at
 * the first one missing, then throws a NullPointerException naming that id. Otherwise it passes
 * all twelve views and the root to the private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ViewHomeAddonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain Button; bind casts the found view to Button, so any view of an unrelated
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final Button actionButton;

  /**
   * The declared VirginButton type decides the cast in bind, so the view with this id must be of
   * that class.
   */
  @NonNull
  public final VirginButton btnPaymentFailedRetry;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView labelPaymentFailedMessage;

  @NonNull
  public final CardView layoutPaymentFailedAlert;

  /**
   * The same object as rootView; bind fills it by casting the root and does no lookup.
   */
  @NonNull
  public final CardView rootLayout;

  /**
   * Typed as plain View, so a view of any class with the space id passes the cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ViewHomeAddonBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull VirginButton btnPaymentFailedRetry, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView descLabel, @NonNull ImageView imageView3, @NonNull ImageView imgAlert,
      @NonNull TextView labelPaymentFailedMessage, @NonNull CardView layoutPaymentFailedAlert,
      @NonNull CardView rootLayout, @NonNull View space, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnPaymentFailedRetry = btnPaymentFailedRetry;
    this.constraintLayout = constraintLayout;
    this.descLabel = descLabel;
    this.imageView3 = imageView3;
    this.imgAlert = imgAlert;
    this.labelPaymentFailedMessage = labelPaymentFailedMessage;
    this.layoutPaymentFailedAlert = layoutPaymentFailedAlert;
    this.rootLayout = rootLayout;
    this.space = space;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAddonBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the message names the view that
    // failed.
    int id;
    missingId: {
      id = R.ViewId.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.ViewId.btn_payment_failed_retry;
      // findChildViewById is generic, so the declared type of the local is the cast target; a view
      // of the wrong class with this id throws ClassCastException.
      VirginButton btnPaymentFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentFailedRetry == null) {
        break missingId;
      }

      id = R.ViewId.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewId.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewId.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.ViewId.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.ViewId.label_payment_failed_message;
      TextView labelPaymentFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFailedMessage == null) {
        break missingId;
      }

      id = R.ViewId.layout_payment_failed_alert;
      CardView layoutPaymentFailedAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedAlert == null) {
        break missingId;
      }

      // No lookup and no id change for the root. A root that is not a CardView throws
      // ClassCastException here, before the lookups that follow.
      CardView rootLayout = (CardView) rootView;

      id = R.ViewId.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewId.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewId.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and rootView and rootLayout hold
      // the same card.
      return new ViewHomeAddonBinding((CardView) rootView, actionButton, btnPaymentFailedRetry,
          constraintLayout, descLabel, imageView3, imgAlert, labelPaymentFailedMessage,
          layoutPaymentFailedAlert, rootLayout, space, subtitleLabel, titleLabel);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
