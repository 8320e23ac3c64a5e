/*
 * Declares the abstract data binding for the fragment_deactivate_esim layout. It exposes the
 * agreement checkbox and the deactivate button and declares no bindable variables. The inflate
 * overloads all end in ViewDataBinding.inflateInternal for this layout, filling in the default
 * binding component when the caller gives none. The bind overloads cast the result of
 * ViewDataBinding.bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class DeactivateESimFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from views the subclass maps out of the inflated layout.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final Button deactivateButton;

  protected DeactivateESimFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheckBox, Button deactivateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.deactivateButton = deactivateButton;
  }

  @NonNull
  public static DeactivateESimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers without one get the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeactivateESimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeactivateESimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params and, when attachToRoot is true, as the parent the view is
    // added to.
    return ViewDataBinding.<DeactivateESimFragmentBinding>inflateInternal(inflater, R.layout.fragment_deactivate_esim, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeactivateESimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeactivateESimFragmentBinding>inflateInternal(inflater, R.layout.fragment_deactivate_esim, null, false, component);
  }

  public static DeactivateESimFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeactivateESimFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes ViewDataBinding.bind create the binding class generated for this layout.
    // The cast narrows that result to this type.
    return (DeactivateESimFragmentBinding)bind(component, view, R.layout.fragment_deactivate_esim);
  }
}
