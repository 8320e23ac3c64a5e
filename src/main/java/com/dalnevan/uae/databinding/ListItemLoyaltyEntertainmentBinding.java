/*
 * Declares the data-binding base for the list_item_loyalty_entertainment row: six view fields plus
 * three bindable variables (a click listener, a price limit and an entertainment item) that a
 * generated subclass turns into view state. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component unless one is passed. Callers set the variables through the
 * abstract setters rather than touching the protected fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.EntertainmentAdapter;
import com.dalnevan.uae.model.EntertainmentDetails;

/**
 * Abstract because the setters and the binding logic come from the layout's implementation class;
 * the static factories return that instance behind this type.
 */
public abstract class ListItemLoyaltyEntertainmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Kept in the protected m-prefixed fields so the implementation can read the latest values when
   * it rebinds or handles a click.
   */
  @Bindable
  protected EntertainmentAdapter.EntertainmentClickListener mItemListener;

  @Bindable
  protected Float mPriceLimit;

  @Bindable
  protected EntertainmentDetails.Entertainment mEntertainment;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ListItemLoyaltyEntertainmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container, ImageView statusIcon,
      ImageView arrowIcon, TextView priceLabel, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.priceLabel = priceLabel;
    this.nameLabel = nameLabel;
  }

  /**
   * Each setter stores its value and lets the implementation schedule a rebind; null is accepted
   * for all three.
   */
  public abstract void setItemListener(@Nullable EntertainmentAdapter.EntertainmentClickListener itemListener);

  public abstract void setPriceLimit(@Nullable Float priceLimit);

  public abstract void setEntertainment(@Nullable EntertainmentDetails.Entertainment entertainment);

  @NonNull
  public static ListItemLoyaltyEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLoyaltyEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params and, when attachToRoot is true, as the parent the row is
    // attached to.
    return (ListItemLoyaltyEntertainmentBinding)ViewDataBinding.<ListItemLoyaltyEntertainmentBinding>inflateInternal(
        inflater, R.layout.list_item_loyalty_entertainment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoyaltyEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLoyaltyEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemLoyaltyEntertainmentBinding)ViewDataBinding.<ListItemLoyaltyEntertainmentBinding>inflateInternal(
        inflater, R.layout.list_item_loyalty_entertainment, null, false, component);
  }

  public static ListItemLoyaltyEntertainmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLoyaltyEntertainmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id on that view, cast to this type.
    return (ListItemLoyaltyEntertainmentBinding)ViewDataBinding.bind(component, view, R.layout.list_item_loyalty_entertainment);
  }
}
