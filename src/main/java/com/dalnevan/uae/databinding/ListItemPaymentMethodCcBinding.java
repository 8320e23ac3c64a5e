/*
 * Binds a credit-card payment method row: the same image, title, details label, details container
 * and radio button ids as the plain payment method row, plus a CreditCardFormView. Both inflate
 * overloads inflate the row without attaching it, optionally add it to the parent, and return
 * bind's result. bind resolves six children in field order, and a binding exists only when all six
 * are found. It stores the references themselves, so changes made through its fields act on the
 * live row views.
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
import com.dalnevan.uae.view.CreditCardFormView;

public final class ListItemPaymentMethodCcBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  /**
   * A CreditCardFormView from this app's view package; bind only locates it, and nothing in this
   * class configures it.
   */
  @NonNull
  public final CreditCardFormView viewCcForm;

  private ListItemPaymentMethodCcBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgPaymentMethod, @NonNull TextView labelPaymentMethodDetails,
      @NonNull TextView labelPaymentMethodTitle,
      @NonNull RelativeLayout layoutPaymentMethodDetails,
      @NonNull AppCompatRadioButton rbPaymentMethod, @NonNull CreditCardFormView viewCcForm) {
    this.root = root;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelPaymentMethodDetails = labelPaymentMethodDetails;
    this.labelPaymentMethodTitle = labelPaymentMethodTitle;
    this.layoutPaymentMethodDetails = layoutPaymentMethodDetails;
    this.rbPaymentMethod = rbPaymentMethod;
    this.viewCcForm = viewCcForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row's layout params are left to whoever later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root, which bind must be able to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.list_item_payment_method_cc, parent, false);
    // True here requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodCcBinding bind(@NonNull View rootView) {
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

      id = R.ViewIds.view_cc_form;
      // The lookup result is cast to CreditCardFormView on assignment, so the layout must declare
      // that class or a subclass at this id.
      CreditCardFormView viewCcForm = ViewBindings.findChildViewById(rootView, id);
      if (viewCcForm == null) {
        break missingId;
      }

      return new ListItemPaymentMethodCcBinding((LinearLayout) rootView, imgPaymentMethod,
          labelPaymentMethodDetails, labelPaymentMethodTitle, layoutPaymentMethodDetails,
          rbPaymentMethod, viewCcForm);
    }
    // Example: with all views but view_cc_form present, id equals view_cc_form when the block
    // exits, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
