/*
 * Exposes the descriptionLabel TextView of the list_item_my_groups_owner_header layout through a
 * ViewDataBinding subclass. Every inflate and bind overload ends in ViewDataBinding with that
 * layout id, either with DataBindingUtil's default component or one passed in. The concrete
 * instance and its field value come from a subclass through the protected constructor.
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

public abstract class OwnerGroupHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionLabel;

  protected OwnerGroupHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabel = descriptionLabel;
  }

  @NonNull
  public static OwnerGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the layout id appears only in the deprecated
    // methods.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OwnerGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OwnerGroupHeaderItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_owner_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OwnerGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<OwnerGroupHeaderItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_owner_header, null, false, component);
  }

  public static OwnerGroupHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OwnerGroupHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view maps to a binding of another class, for example one inflated from
    // a different layout.
    return (OwnerGroupHeaderItemBinding)bind(component, view, R.layout.list_item_my_groups_owner_header);
  }
}
