/*
 * Binds the list_item_payment_method_details layout to typed fields: an image, a title label, a
 * radio button and the RelativeLayout root. The root is exposed both through getRoot() and as
 * rootLayout. Callers either inflate, which builds the row from the layout and passes it to bind,
 * or call bind on a row that is already inflated. bind throws a NullPointerException naming the
 * first required child it cannot find.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodTitle;

  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills both from the one root view
   * rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ListItemPaymentMethodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPaymentMethod, @NonNull TextView labelPaymentMethodTitle,
      @NonNull AppCompatRadioButton rbPaymentMethod, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelPaymentMethodTitle = labelPaymentMethodTitle;
    this.rbPaymentMethod = rbPaymentMethod;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row: with no parent, the inflater has no container to derive layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout parameters suited to parent without attaching
    // it; attaching is done explicitly below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_payment_method_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the view that was
    // missing. The lookups run in a fixed order: if both the image and the radio button are
    // absent, only img_payment_method is reported.
    missingId: {
      id = R.id.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.label_payment_method_title;
      TextView labelPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.rb_payment_method;
      AppCompatRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-id error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ListItemPaymentMethodDetailsBinding((RelativeLayout) rootView, imgPaymentMethod,
          labelPaymentMethodTitle, rbPaymentMethod, rootLayout);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
