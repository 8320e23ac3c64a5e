/*
 * Binds the packs price layout, a LinearLayout root, to seven typed child views: five text labels
 * and two FrameLayouts. inflate builds R.layout.view_home_user_packs_price and passes it to bind.
 * bind resolves the children by id in a fixed order and returns the binding only when all seven
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;

public final class ViewHomeUserPacksPriceBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView priceLabel;

  /**
   * This field is typed as the DiagonalStrikethroughTextView subclass, so the view under
   * label_price_original must be that class. A plain TextView there fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final DiagonalStrikethroughTextView originalPriceLabel;

  @NonNull
  public final TextView priceTitleLabel;

  @NonNull
  public final TextView priceWithVatLabel;

  @NonNull
  public final FrameLayout originalPriceLayout;

  @NonNull
  public final FrameLayout priceLayout;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private ViewHomeUserPacksPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountLabel, @NonNull TextView priceLabel,
      @NonNull DiagonalStrikethroughTextView originalPriceLabel,
      @NonNull TextView priceTitleLabel, @NonNull TextView priceWithVatLabel,
      @NonNull FrameLayout originalPriceLayout, @NonNull FrameLayout priceLayout) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.priceLabel = priceLabel;
    this.originalPriceLabel = originalPriceLabel;
    this.priceTitleLabel = priceTitleLabel;
    this.priceWithVatLabel = priceWithVatLabel;
    this.originalPriceLayout = originalPriceLayout;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserPacksPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserPacksPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The conditional add below does that instead, and
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_home_user_packs_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all seven ids. If several are missing, only the
   * first in lookup order is reported.
   */
  @NonNull
  public static ViewHomeUserPacksPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Each found view is assigned to its declared type. A view of another class under the same
      // id throws ClassCastException rather than taking the null path.
      id = R.id.label_discount;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.label_price_original;
      // Only this lookup needs the custom subclass. The other labels accept any TextView.
      DiagonalStrikethroughTextView originalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLabel == null) {
        break missingId;
      }

      id = R.id.label_price_title;
      TextView priceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_price_with_vat;
      TextView priceWithVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithVatLabel == null) {
        break missingId;
      }

      id = R.id.layout_original_price;
      FrameLayout originalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLayout == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every field is non-null.
      id = R.id.layout_price;
      FrameLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewHomeUserPacksPriceBinding((LinearLayout) rootView, discountLabel, priceLabel,
          originalPriceLabel, priceTitleLabel, priceWithVatLabel, originalPriceLayout, priceLayout);
    }
    // id still holds the failed lookup's id, which is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
