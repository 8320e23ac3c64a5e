/*
 * Binds a payment method row: a LinearLayout root with an image, title and details labels, a
 * RelativeLayout details container and an AppCompatRadioButton. Callers get a binding either by
 * inflating the layout through the inflate overloads or by calling bind on an existing view, and
 * both paths end in bind's id lookups. The five lookups run in field order. A binding is built
 * only when all five succeed, so its public fields can be used without null checks.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodDetails;

  @NonNull
  public final TextView labelPaymentMethodTitle;

  @NonNull
  public final RelativeLayout layoutPaymentMethodDetails;

  /**
   * Declared as AppCompatRadioButton, so the layout must use that class or a subclass for this id,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  private ListItemPaymentMethodBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgPaymentMethod, @NonNull TextView labelPaymentMethodDetails,
      @NonNull TextView labelPaymentMethodTitle,
      @NonNull RelativeLayout layoutPaymentMethodDetails,
      @NonNull AppCompatRadioButton rbPaymentMethod) {
    this.root = root;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelPaymentMethodDetails = labelPaymentMethodDetails;
    this.labelPaymentMethodTitle = labelPaymentMethodTitle;
    this.layoutPaymentMethodDetails = layoutPaymentMethodDetails;
    this.rbPaymentMethod = rbPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That is the only workable pairing
    // with a null parent, since true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false keeps
    // the returned view as the row itself for bind.
    View root = inflater.inflate(R.layout.list_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_method_details;
      TextView labelPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_method_title;
      TextView labelPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment_method_details;
      RelativeLayout layoutPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.ViewIds.rb_payment_method;
      AppCompatRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the layout's top element decides whether this
      // succeeds.
      return new ListItemPaymentMethodBinding((LinearLayout) rootView, imgPaymentMethod,
          labelPaymentMethodDetails, labelPaymentMethodTitle, layoutPaymentMethodDetails,
          rbPaymentMethod);
    }
    // id holds the first id whose lookup failed, for example layout_payment_method_details when
    // the first three views exist. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
