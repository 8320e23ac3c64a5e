/*
 * Abstract binding for the dialog_groups_non_eligible layout, exposing its close button and
 * container as final fields set once in the constructor. Every static bind or inflate overload
 * ends in one of two ViewDataBinding calls, bind(component, root, layoutId) or inflateInternal,
 * and casts the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). GroupsNotEligibleDialogFragmentBindingImpl extends this
 * class and supplies the views from its binding array.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class GroupsNotEligibleDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton closeButton;

  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass in this package passes 0.
   */
  protected GroupsNotEligibleDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirginButton closeButton, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
  }

  @Deprecated
  public static GroupsNotEligibleDialogFragmentBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Wraps an already inflated tree. root is expected to come from dialog_groups_non_eligible,
    // because that layout id is what the lookup uses.
    return (GroupsNotEligibleDialogFragmentBinding)bind(component, root, R.layout.dialog_groups_non_eligible);
  }

  public static GroupsNotEligibleDialogFragmentBinding bind(@NonNull View root) {
    // Non-deprecated entry point. It picks the default component so callers never handle one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupsNotEligibleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupsNotEligibleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupsNotEligibleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return (GroupsNotEligibleDialogFragmentBinding)inflateInternal(inflater, R.layout.dialog_groups_non_eligible, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GroupsNotEligibleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is detached. The caller must add it to a
    // hierarchy.
    return (GroupsNotEligibleDialogFragmentBinding)inflateInternal(inflater, R.layout.dialog_groups_non_eligible, null, false, component);
  }
}
