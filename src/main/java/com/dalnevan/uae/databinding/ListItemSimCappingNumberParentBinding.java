/*
 * Declares the view handles and bindable state for one parent row of the capping list, plus
 * factories that inflate or bind its layout. Callers supply details, selected and mobile number
 * through the abstract setters, which the implementation overrides to store the value and schedule
 * a rebind. Every static inflate and bind method funnels into ViewDataBinding with the
 * list_item_sim_capping_number_parent layout and returns the result as this type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public abstract class ListItemSimCappingNumberParentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView numberAndNameLabel;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Inputs read by the implementation's executeBindings; the overriding setters write them and
   * mark the matching dirty bit.
   */
  @Bindable
  protected SIMsCappingDetails.Details details;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected MobileNumber mobileNumber;

  /**
   * Receives views already located by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the implementation passes 0.
   */
  protected ListItemSimCappingNumberParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout container,
      TextView emailLabel, FrameLayout indicator, ImageView iconImg, TextView numberAndNameLabel,
      TextView productLabel, TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.emailLabel = emailLabel;
    this.indicator = indicator;
    this.iconImg = iconImg;
    this.numberAndNameLabel = numberAndNameLabel;
    this.productLabel = productLabel;
    this.statusLabel = statusLabel;
  }

  public abstract void setDetails(@Nullable SIMsCappingDetails.Details details);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setMobileNumber(@Nullable MobileNumber mobileNumber);

  /**
   * Uses the default binding component. With attachToParent true, the row is added to parent; with
   * false, parent is still passed to the inflater for layout params.
   */
  @NonNull
  public static ListItemSimCappingNumberParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ListItemSimCappingNumberParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemSimCappingNumberParentBinding>inflateInternal(inflater, R.layout.list_item_sim_capping_number_parent, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ListItemSimCappingNumberParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ListItemSimCappingNumberParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemSimCappingNumberParentBinding>inflateInternal(inflater, R.layout.list_item_sim_capping_number_parent, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this row's layout, using the default binding component.
   */
  public static ListItemSimCappingNumberParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ListItemSimCappingNumberParentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemSimCappingNumberParentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_sim_capping_number_parent);
  }
}
