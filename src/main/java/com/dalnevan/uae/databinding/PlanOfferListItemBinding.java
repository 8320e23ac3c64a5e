/*
 * Holds the views of the list_item_plan_offer card (an image, promo and title labels and the
 * CardView) plus the OfferDetails value that the layout's expressions read. setOfferDetails is
 * abstract, so the concrete subclass stores the value and marks it dirty; this class declares only
 * the fields and the factory methods. The inflate and bind overloads reach ViewDataBinding with
 * the layout id, taking DataBindingUtil's default component when none is given.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.OfferDetails;

public abstract class PlanOfferListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView promoLabel;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  protected OfferDetails offerDetails;

  protected PlanOfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerImage, TextView promoLabel, CardView card, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerImage = offerImage;
    this.promoLabel = promoLabel;
    this.card = card;
    this.titleLabel = titleLabel;
  }

  /**
   * Null is accepted; the subclass then passes null text to both bound labels.
   */
  public abstract void setOfferDetails(@Nullable OfferDetails offerDetails);

  @NonNull
  public static PlanOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id and the one in the other overloads must name the same layout so the cast
    // matches.
    return ViewDataBinding.<PlanOfferListItemBinding>inflateInternal(inflater, R.layout.list_item_plan_offer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlanOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanOfferListItemBinding>inflateInternal(inflater, R.layout.list_item_plan_offer, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of a list_item_plan_offer inflation.
   */
  public static PlanOfferListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanOfferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanOfferListItemBinding)bind(component, view, R.layout.list_item_plan_offer);
  }
}
