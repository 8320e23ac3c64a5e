/*
 * Declares the data-binding type for the list_item_mb_device_specification layout, which holds a
 * name TextView and a value TextView. Its static inflate and bind methods pass this layout id to
 * ViewDataBinding, which supplies the concrete binding. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class MBDeviceSpecificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView specificationNameLabel;

  @NonNull
  public final TextView specificationValueLabel;

  /**
   * Called by a subclass with views it has already mapped; _localFieldCount passes straight
   * through to ViewDataBinding.
   */
  protected MBDeviceSpecificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView specificationNameLabel, TextView specificationValueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specificationNameLabel = specificationNameLabel;
    this.specificationValueLabel = specificationValueLabel;
  }

  @NonNull
  public static MBDeviceSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MBDeviceSpecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MBDeviceSpecificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MBDeviceSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return (MBDeviceSpecificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mb_device_specification, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MBDeviceSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MBDeviceSpecificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mb_device_specification, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static MBDeviceSpecificationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // This calls the inherited ViewDataBinding.bind, whose arguments come in the order component,
    // view, layout id, and casts its result to this type.
    return (MBDeviceSpecificationItemBinding)bind(bindingComponent, view, R.layout.list_item_mb_device_specification);
  }
}
