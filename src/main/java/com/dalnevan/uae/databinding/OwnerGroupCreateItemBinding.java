/*
 * Declares typed view fields for the list_item_my_groups_create_group layout on top of
 * ViewDataBinding: a button, the root RelativeLayout and a price TextView. The inflate and bind
 * overloads without a component supply DataBindingUtil's default one and pass to the deprecated
 * overloads, which call ViewDataBinding with this layout id and cast the result. A concrete
 * subclass creates the instance and fills the fields through the protected constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class OwnerGroupCreateItemBinding extends ViewDataBinding {
  @NonNull
  public final Button createGroupButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView priceLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected OwnerGroupCreateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createGroupButton, RelativeLayout rootLayout, TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroupButton = createGroupButton;
    this.rootLayout = rootLayout;
    this.priceLabel = priceLabel;
  }

  @NonNull
  public static OwnerGroupCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerGroupCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OwnerGroupCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; the cast
    // assumes this layout always maps to a binding of this class.
    return ViewDataBinding.<OwnerGroupCreateItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_create_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OwnerGroupCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OwnerGroupCreateItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_create_group, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout, and uses the same default component as the
   * inflate overloads.
   */
  public static OwnerGroupCreateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OwnerGroupCreateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OwnerGroupCreateItemBinding)bind(component, view, R.layout.list_item_my_groups_create_group);
  }
}
