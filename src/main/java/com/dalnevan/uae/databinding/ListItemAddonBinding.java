/*
 * Declares the data-binding base for one add-on list row. It exposes fourteen typed views and a
 * bindable addonsItem that a concrete subclass turns into on-screen values. The static inflate and
 * bind overloads all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * list_item_addon layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent in its place. Callers obtain an instance from one of these
 * factories and then hand it an item through setAddonsItem.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.AddonsDetails;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.PriceTextView;

public abstract class ListItemAddonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final DiagonalStrikethroughTextView originalPriceLabel;

  @NonNull
  public final TextView originalPriceUnitLabel;

  @NonNull
  public final TextView paymentFailedLabel;

  @NonNull
  public final LinearLayout paymentFailedView;

  @NonNull
  public final PriceTextView priceLabel;

  @NonNull
  public final TextView reactivateButton;

  @NonNull
  public final TextView renewalLabel;

  @NonNull
  public final TextView retryPaymentButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView scheduledTerminationLabel;

  @NonNull
  public final LinearLayout scheduledTerminationLayout;

  /**
   * Holds the item most recently passed to setAddonsItem and may be null. It is protected so a
   * subclass can read it when rebinding.
   */
  @Bindable
  protected AddonsDetails.AddonsItem mAddonsItem;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * remaining arguments are view references already resolved from the inflated layout.
   */
  protected ListItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatImageView icon, TextView nameLabel,
      DiagonalStrikethroughTextView originalPriceLabel, TextView originalPriceUnitLabel,
      TextView paymentFailedLabel, LinearLayout paymentFailedView, PriceTextView priceLabel,
      TextView reactivateButton, TextView renewalLabel, TextView retryPaymentButton,
      CardView container, TextView scheduledTerminationLabel,
      LinearLayout scheduledTerminationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.nameLabel = nameLabel;
    this.originalPriceLabel = originalPriceLabel;
    this.originalPriceUnitLabel = originalPriceUnitLabel;
    this.paymentFailedLabel = paymentFailedLabel;
    this.paymentFailedView = paymentFailedView;
    this.priceLabel = priceLabel;
    this.reactivateButton = reactivateButton;
    this.renewalLabel = renewalLabel;
    this.retryPaymentButton = retryPaymentButton;
    this.container = container;
    this.scheduledTerminationLabel = scheduledTerminationLabel;
    this.scheduledTerminationLayout = scheduledTerminationLayout;
  }

  /**
   * Implementations must accept null as well as a real item.
   */
  public abstract void setAddonsItem(@Nullable AddonsDetails.AddonsItem addonsItem);

  @NonNull
  public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing whatever DataBindingUtil currently holds as
    // its default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_addon and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ListItemAddonBinding>inflateInternal(inflater, R.layout.list_item_addon, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root view gets no
    // container layout params.
    return ViewDataBinding.<ListItemAddonBinding>inflateInternal(inflater, R.layout.list_item_addon, null, false, component);
  }

  public static ListItemAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ListItemAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id and returns the base ViewDataBinding type, hence
    // the cast to this class.
    return (ListItemAddonBinding) ViewDataBinding.bind(component, view, R.layout.list_item_addon);
  }
}
