/*
 * Declares the typed holder for the list_item_vip_product layout, with four TextView and three
 * ImageView fields, on top of the data binding library's ViewDataBinding. Each inflate and bind
 * overload settles a binding component, using DataBindingUtil.getDefaultComponent() when none is
 * given. It passes that component and the layout id to ViewDataBinding, then casts the result to
 * this type. The class is abstract with a protected constructor, so it cannot be created directly.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class VIPProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the seven views
   * are stored exactly as given.
   */
  protected VIPProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static VIPProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VIPProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding the library creates for list_item_vip_product is of this type,
    // and throws ClassCastException otherwise.
    return (VIPProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_vip_product, null, false, bindingComponent);
  }

  @NonNull
  public static VIPProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VIPProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library attaches to root itself when attachToRoot is true, instead of an explicit
    // addView as in the view-binding classes.
    return (VIPProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_vip_product, root, attachToRoot, bindingComponent);
  }

  public static VIPProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VIPProductItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The component comes first here, then the view and layout id.
    return (VIPProductItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_vip_product);
  }
}
