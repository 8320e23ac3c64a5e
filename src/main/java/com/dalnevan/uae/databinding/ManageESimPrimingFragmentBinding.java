/*
 * Gives typed entry points for the fragment_manage_esim_priming layout and holds its two buttons
 * as final fields, filled by the subclass constructor. bind wraps a view that is already inflated.
 * Both inflate overloads go through inflateInternal with the default binding component, and every
 * path returns the runtime-created subclass cast to this type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

/**
 * Binding for fragment_manage_esim_priming (the manage-eSIM screen: move the eSIM to a physical SIM or to a new device), as the data-binding compiler writes it.
 */
public abstract class ManageESimPrimingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button changeToPhysicalSimButton;

  @NonNull
  public final Button moveToNewDeviceButton;

  /**
   * The local field count goes to ViewDataBinding to size its observer slots; the two buttons are
   * stored as given, without lookup or null check.
   */
  protected ManageESimPrimingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeToPhysicalSimButton, Button moveToNewDeviceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeToPhysicalSimButton = changeToPhysicalSimButton;
    this.moveToNewDeviceButton = moveToNewDeviceButton;
  }

  public static ManageESimPrimingFragmentBinding bind(@NonNull View view) {
    return (ManageESimPrimingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_manage_esim_priming);
  }

  @NonNull
  public static ManageESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (ManageESimPrimingFragmentBinding)inflateInternal(inflater, R.layout.fragment_manage_esim_priming, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
