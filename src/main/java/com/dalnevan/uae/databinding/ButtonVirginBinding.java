/*
 * Binds the layout of a composite button made of a root RelativeLayout and six text views: a
 * button label, currency, included-VAT note, separator, and the integer and fraction parts of a
 * total price. inflate builds the tree from its resource, and bind resolves every text view in a
 * fixed order. It stops with a NullPointerException that names the first absent id. A returned
 * binding therefore has all six text views present, and contentLayout is the root itself.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ButtonVirginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView vatText;

  @NonNull
  public final TextView separatorText;

  /**
   * The price is held in two views, this one and priceIntegerText, and each is set on its own.
   */
  @NonNull
  public final TextView priceFractionText;

  @NonNull
  public final TextView priceIntegerText;

  private ButtonVirginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView buttonText,
      @NonNull TextView currencyText, @NonNull TextView vatText, @NonNull TextView separatorText,
      @NonNull TextView priceFractionText, @NonNull TextView priceIntegerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonText = buttonText;
    this.currencyText = currencyText;
    this.vatText = vatText;
    this.separatorText = separatorText;
    this.priceFractionText = priceFractionText;
    this.priceIntegerText = priceIntegerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonVirginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonVirginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. The root is attached by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_virgin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonVirginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.label_button;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.label_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.label_included_vat;
      TextView vatText = ViewBindings.findChildViewById(rootView, id);
      if (vatText == null) {
        break missingId;
      }

      id = R.id.label_separator;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.label_total_price_fraction;
      TextView priceFractionText = ViewBindings.findChildViewById(rootView, id);
      if (priceFractionText == null) {
        break missingId;
      }

      id = R.id.label_total_price_integer;
      TextView priceIntegerText = ViewBindings.findChildViewById(rootView, id);
      if (priceIntegerText == null) {
        break missingId;
      }

      // Reached only when all six text views were found.
      return new ButtonVirginBinding((RelativeLayout) rootView, contentLayout, buttonText,
          currencyText, vatText, separatorText, priceFractionText, priceIntegerText);
    }
    // For example, if label_currency is absent while label_button exists, id still holds
    // label_currency here and the message ends with id/label_currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
