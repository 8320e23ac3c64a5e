/*
 * Holds typed references to the views of the view_pack_voip layout: a RelativeLayout root with a
 * header, a FlowLayout of icons, a check image, name, renewal and status labels, and two price
 * labels. Callers either inflate the layout through one of the inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order. It either returns a fully populated binding or throws, so a returned instance never
 * has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;

public final class ViewPackVoipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final FlowLayout containerVoipIcons;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNextRenewal;

  @NonNull
  public final PriceTextView labelPrice;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final PriceTextView labelTotalPrice;

  @NonNull
  public final RelativeLayout rootContainer;

  private ViewPackVoipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerHeader, @NonNull FlowLayout containerVoipIcons,
      @NonNull ImageView imageCheck, @NonNull TextView labelName,
      @NonNull TextView labelNextRenewal, @NonNull PriceTextView labelPrice,
      @NonNull TextView labelStatus, @NonNull PriceTextView labelTotalPrice,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerVoipIcons = containerVoipIcons;
    this.imageCheck = imageCheck;
    this.labelName = labelName;
    this.labelNextRenewal = labelNextRenewal;
    this.labelPrice = labelPrice;
    this.labelStatus = labelStatus;
    this.labelTotalPrice = labelTotalPrice;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is done below by hand. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_pack_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still fails even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewPackVoipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing view, which
    // the exception message reports.
    int id;
    // Each null result breaks out of this labelled block to the error path below; only completing
    // every lookup reaches the return.
    missingId: {
      id = R.ViewIds.container_header;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.ViewIds.container_voip_icons;
      FlowLayout containerVoipIcons = ViewBindings.findChildViewById(rootView, id);
      if (containerVoipIcons == null) {
        break missingId;
      }

      id = R.ViewIds.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.ViewIds.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.ViewIds.label_next_renewal;
      TextView labelNextRenewal = ViewBindings.findChildViewById(rootView, id);
      if (labelNextRenewal == null) {
        break missingId;
      }

      id = R.ViewIds.label_price;
      PriceTextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.ViewIds.label_status;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_total_price;
      PriceTextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other type fails here with a
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ViewPackVoipBinding((RelativeLayout) rootView, containerHeader,
          containerVoipIcons, imageCheck, labelName, labelNextRenewal, labelPrice, labelStatus,
          labelTotalPrice, rootContainer);
    }
    // getResourceName turns the numeric id into its full resource name in Android's
    // package:type/entry form, so the message points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so if both label_price and label_status are absent only
    // label_price is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
