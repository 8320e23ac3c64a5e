/*
 * Declares the data-binding base for the list_item_sim_capping_confirmation layout. The layout is
 * a ConstraintLayout block with a title, an icon and a message, plus two bindable variables that
 * its expressions read: a SIMsCappingDetails.Details and a MobileNumber. The class is abstract, so
 * inflate and bind go through ViewDataBinding, which returns the concrete binding for this layout
 * id. Callers then supply data through setDetails and setMobileNumber.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public abstract class ListItemSimCappingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected SIMsCappingDetails.Details mDetails;

  @Bindable
  protected MobileNumber mMobileNumber;

  /**
   * The child views arrive already resolved; the constructor stores them and hands the component,
   * root and local field count to ViewDataBinding.
   */
  protected ListItemSimCappingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout6, TextView titleText, ImageView icon,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind supplies the body.
   */
  public abstract void setDetails(@Nullable SIMsCappingDetails.Details details);

  public abstract void setMobileNumber(@Nullable MobileNumber mobileNumber);

  @NonNull
  public static ListItemSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the single-argument one supply DataBindingUtil's default component, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding; this is the same
    // layout id that bind uses below.
    return ViewDataBinding.<ListItemSimCappingConfirmationBinding>inflateInternal(inflater, R.layout.list_item_sim_capping_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSimCappingConfirmationBinding>inflateInternal(inflater, R.layout.list_item_sim_capping_confirmation, null, false, component);
  }

  /**
   * Binds a view that has already been inflated rather than creating one, using the default
   * component.
   */
  public static ListItemSimCappingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSimCappingConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind resolves the binding for this layout id on the view; the cast assumes
    // the view was inflated from list_item_sim_capping_confirmation.
    return (ListItemSimCappingConfirmationBinding)bind(component, view, R.layout.list_item_sim_capping_confirmation);
  }
}
