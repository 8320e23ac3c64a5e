/*
 * Plain view binding for one promotions-widget offer row: title, description, divider, action
 * button with a progress view, and terms label. inflate creates the row and passes its root to
 * bind. bind takes the root as the offer container and looks up the other six views among its
 * descendants. A row whose layout lacks any of those ids fails in bind with a NullPointerException
 * naming the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnevan.uae.R;

/**
 * Binds the views of R.layout.list_item_promotions_widget_offer; bind throws instead of building a binding with a null field.
 */
public final class PromotionsWidgetOfferListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar actionProgressView;

  @NonNull
  public final TextView termsAndConditionsLabel;

  private PromotionsWidgetOfferListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout offerContainer, @NonNull TextView titleLabel, @NonNull TextView descriptionLabel, @NonNull View descriptionDivider, @NonNull Button actionButton, @NonNull ProgressBar actionProgressView, @NonNull TextView termsAndConditionsLabel) {
    this.rootView = rootView;
    this.offerContainer = offerContainer;
    this.titleLabel = titleLabel;
    this.descriptionLabel = descriptionLabel;
    this.descriptionDivider = descriptionDivider;
    this.actionButton = actionButton;
    this.actionProgressView = actionProgressView;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsWidgetOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsWidgetOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself; when attachToParent is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_promotions_widget_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsWidgetOfferListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The container is the root itself. findChildViewById never matches the root, so the
      // container is taken by cast and can never be the view reported as missing.
      LinearLayout offerContainer = (LinearLayout) rootView;

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionDivider;
      // Typed as a plain View, so any view class is accepted for the divider.
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.ViewIds.actionButton;
      // The generic result is cast to the variable's type, so a view with the right id but another
      // class throws ClassCastException rather than the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.ViewIds.actionProgressView;
      ProgressBar actionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (actionProgressView == null) {
        break missingId;
      }

      id = R.ViewIds.termsAndConditionsLabel;
      TextView termsAndConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLabel == null) {
        break missingId;
      }

      // rootView is passed twice: as the root and as offerContainer.
      return new PromotionsWidgetOfferListItemBinding((LinearLayout) rootView, offerContainer, titleLabel, descriptionLabel, descriptionDivider, actionButton, actionProgressView, termsAndConditionsLabel);
    }
    // Reports the id as package:id/name; for example, the name ends in id/actionButton when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
