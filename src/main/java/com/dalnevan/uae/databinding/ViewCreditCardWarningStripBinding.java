/*
 * Holds typed references to the views of the credit card warning strip layout, so callers reach
 * them without their own lookups. Both inflate overloads build the layout, add it to a parent only
 * when asked, and hand the new view to bind. bind fetches each required child by id and builds the
 * binding. It fails with a NullPointerException naming the first id it could not find, so a layout
 * edit that drops or renames one of these children shows up at bind time rather than later.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewCreditCardWarningStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgCcType;

  @NonNull
  public final ImageView imgDisclose;

  @NonNull
  public final TextView labelCc;

  @NonNull
  public final TextView labelCreditCardNumber;

  @NonNull
  public final TextView labelExpiryDate;

  @NonNull
  public final TextView labelExpiryNote;

  private ViewCreditCardWarningStripBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imgCcType,
      @NonNull ImageView imgDisclose, @NonNull TextView labelCc,
      @NonNull TextView labelCreditCardNumber, @NonNull TextView labelExpiryDate,
      @NonNull TextView labelExpiryNote) {
    this.rootView = rootView;
    this.container = container;
    this.imgCcType = imgCcType;
    this.imgDisclose = imgDisclose;
    this.labelCc = labelCc;
    this.labelCreditCardNumber = labelCreditCardNumber;
    this.labelExpiryDate = labelExpiryDate;
    this.labelExpiryNote = labelExpiryNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardWarningStripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent, and it stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardWarningStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true the inflater would return parent
    // instead of the layout root, and bind needs the layout root. parent still supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_credit_card_warning_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardWarningStripBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // lookup that failed. For example, if img_cc_type is found but img_disclose is not, the
    // message names img_disclose and the later lookups never run.
    missingId: {
      // The root itself is the container; this cast throws ClassCastException before any lookup if
      // the bound view is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.img_cc_type;
      ImageView imgCcType = ViewBindings.findChildViewById(rootView, id);
      if (imgCcType == null) {
        break missingId;
      }

      id = R.ViewIds.img_disclose;
      ImageView imgDisclose = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclose == null) {
        break missingId;
      }

      id = R.ViewIds.label_cc;
      TextView labelCc = ViewBindings.findChildViewById(rootView, id);
      if (labelCc == null) {
        break missingId;
      }

      id = R.ViewIds.label_credit_card_number;
      TextView labelCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelCreditCardNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_date;
      TextView labelExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryDate == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_note;
      TextView labelExpiryNote = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryNote == null) {
        break missingId;
      }

      return new ViewCreditCardWarningStripBinding((RelativeLayout) rootView, container, imgCcType,
          imgDisclose, labelCc, labelCreditCardNumber, labelExpiryDate, labelExpiryNote);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
