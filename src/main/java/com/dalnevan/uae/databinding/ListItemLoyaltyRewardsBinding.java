/*
 * Declares the data-bound view holder for a loyalty reward list item. It has view fields for the
 * icon, the two arrows, linearLayout6 and the subtitle and value labels, plus three bindable
 * variables for a balance, a booster and a click listener. The setters are abstract; the Impl
 * class implements them and turns the variables into view state. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and a binding component, which is
 * the default component when none is given.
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
import com.dalnevan.uae.adapter.BoosterAdapter;
import com.dalnevan.uae.model.BoosterDetails;

public abstract class ListItemLoyaltyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView openArrowIcon;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView valueLabel;

  /**
   * May be null; the implementation unboxes a null balance as 0 before comparing it with the
   * booster's total price.
   */
  @Bindable
  protected Float mBalance;

  @Bindable
  protected BoosterDetails mBooster;

  @Bindable
  protected BoosterAdapter.BoosterClickListener mListener;

  /**
   * _localFieldCount is the number of observable local fields the subclass watches; the Impl
   * passes 0.
   */
  protected ListItemLoyaltyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearLayout6, ImageView arrowIcon, ImageView openArrowIcon,
      TextView subtitleLabel, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.linearLayout6 = linearLayout6;
    this.openArrowIcon = openArrowIcon;
    this.subtitleLabel = subtitleLabel;
    this.valueLabel = valueLabel;
  }

  public abstract void setBalance(@Nullable Float balance);

  public abstract void setBooster(@Nullable BoosterDetails booster);

  public abstract void setListener(@Nullable BoosterAdapter.BoosterClickListener listener);

  @NonNull
  public static ListItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the generated binding that inflateInternal builds; root
    // and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ListItemLoyaltyRewardsBinding>inflateInternal(inflater, R.layout.list_item_loyalty_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload with no parent and attachToRoot false, so the caller adds the
    // returned root itself.
    return ViewDataBinding.<ListItemLoyaltyRewardsBinding>inflateInternal(inflater, R.layout.list_item_loyalty_rewards, null, false, component);
  }

  public static ListItemLoyaltyRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLoyaltyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the static ViewDataBinding.bind for this layout id to this type.
    return (ListItemLoyaltyRewardsBinding)bind(component, view, R.layout.list_item_loyalty_rewards);
  }
}
