/*
 * Declares the data-binding type for the activity_esim_management layout, which holds a fragment
 * container and an included toolbar exposed as its own nested binding. Each static inflate or bind
 * overload ends in the library's inflateInternal or bind with this layout's resource. The
 * overloads without a component argument fill in DataBindingUtil's default component. The concrete
 * subclass supplies the view lookups and the rebind logic.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalnevan.uae.R;

public abstract class ESimManagementActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarRedBinding toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
   * null for toolbar when the included view is absent from the tree.
   */
  protected ESimManagementActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, ToolbarRedBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ESimManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless it was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ESimManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ESimManagementActivityBinding>inflateInternal(inflater, R.layout.activity_esim_management, root, attachToRoot, component);
  }

  @NonNull
  public static ESimManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ESimManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent layout params.
    return ViewDataBinding.<ESimManagementActivityBinding>inflateInternal(inflater, R.layout.activity_esim_management, null, false, component);
  }

  public static ESimManagementActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ESimManagementActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind checks the view against this layout resource before building the binding,
    // and the cast narrows its general return type.
    return (ESimManagementActivityBinding)bind(component, view, R.layout.activity_esim_management);
  }
}
