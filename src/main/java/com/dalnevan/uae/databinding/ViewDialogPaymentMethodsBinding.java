/*
 * Binds the payment methods dialog layout: a RelativeLayout root, exposed again as container,
 * holding a dismiss image, price and title labels, a main LinearLayout and a RecyclerView list.
 * inflate builds the layout, attaches it only when asked, and passes it to bind. bind looks up the
 * five children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewDialogPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Found by the btn_dismiss id. Field names here do not all match their ids (priceLabel uses
   * label_price, titleLabel uses label_title), so search by id when editing the layout.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView list;

  private ViewDialogPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView dismissButton,
      @NonNull TextView priceLabel, @NonNull TextView titleLabel,
      @NonNull LinearLayout layoutMain, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.dismissButton = dismissButton;
    this.priceLabel = priceLabel;
    this.titleLabel = titleLabel;
    this.layoutMain = layoutMain;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false so the dialog root, not parent, reaches bind; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.view_dialog_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw with id set to that lookup. With btn_dismiss and
    // label_price present but label_title absent, the message names label_title and layout_main
    // and list are never looked up.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException ahead of any missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.btn_dismiss;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_price;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewDialogPaymentMethodsBinding((RelativeLayout) rootView, container, dismissButton,
          priceLabel, titleLabel, layoutMain, list);
    }
    // getResourceName throws its own Resources.NotFoundException if id is not a known resource,
    // and that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
