/*
 * Abstract binding for the dialog_groups_trial_info layout, exposing two buttons, two text labels
 * and the container as final fields. The constructor assigns each field once, after
 * ViewDataBinding is set up with the root and the local field count. The static bind and inflate
 * overloads all end in either bind(component, root, layoutId) or inflateInternal with this layout
 * id, and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). GroupsTrialInfoDialogFragmentBindingImpl extends this
 * class and fills the fields from its binding array.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class GroupsTrialInfoDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton activateButton;

  @NonNull
  public final TextView body1Label;

  @NonNull
  public final TextView body2Label;

  @NonNull
  public final VirginButton closeButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameter order here decides how the subclass must order its casts. Swapping the two TextView
   * arguments compiles but binds each label to the other's field.
   */
  protected GroupsTrialInfoDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirginButton activateButton, TextView body1Label, TextView body2Label,
      VirginButton closeButton, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.body1Label = body1Label;
    this.body2Label = body2Label;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Deprecated
  public static GroupsTrialInfoDialogFragmentBinding bind(@NonNull View root,
      @Nullable Object component) {
    // root should be the top of a tree inflated from dialog_groups_trial_info, since that layout
    // id drives the lookup.
    return (GroupsTrialInfoDialogFragmentBinding)bind(component, root, R.layout.dialog_groups_trial_info);
  }

  public static GroupsTrialInfoDialogFragmentBinding bind(@NonNull View root) {
    // Non-deprecated form. It supplies the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupsTrialInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupsTrialInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupsTrialInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return (GroupsTrialInfoDialogFragmentBinding)inflateInternal(inflater, R.layout.dialog_groups_trial_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GroupsTrialInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned view itself.
    return (GroupsTrialInfoDialogFragmentBinding)inflateInternal(inflater, R.layout.dialog_groups_trial_info, null, false, component);
  }
}
