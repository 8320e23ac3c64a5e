/*
 * Declares the data-binding class for activity_group_add_invite_details. It exposes a toolbar, a
 * number label with a change-number button, sender, recipient and message MaterialEditText fields,
 * a continue button and the root container. The class is abstract, so a subclass constructor
 * supplies these references. The static bind and inflate methods get an instance from the data
 * binding library for this layout and cast it to this type. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class GroupAddInviteDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton changeNumberButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final MaterialEditText messageEditText;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final MaterialEditText recipientEditText;

  @NonNull
  public final MaterialEditText senderEditText;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * A subclass calls this with views it has already found. _bindingComponent, _root and
   * _localFieldCount are handed to ViewDataBinding, and the count is the number of observed fields
   * the binding tracks.
   */
  protected GroupAddInviteDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirginButton changeNumberButton, RelativeLayout container,
      VirginButton continueButton, MaterialEditText messageEditText, TextView numberLabel,
      MaterialEditText recipientEditText, MaterialEditText senderEditText,
      Toolbar toolbarActionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNumberButton = changeNumberButton;
    this.container = container;
    this.continueButton = continueButton;
    this.messageEditText = messageEditText;
    this.numberLabel = numberLabel;
    this.recipientEditText = recipientEditText;
    this.senderEditText = senderEditText;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Deprecated
  public static GroupAddInviteDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id on a view that is already
    // inflated; the cast expects that binding to be of this type.
    return (GroupAddInviteDetailsActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_group_add_invite_details);
  }

  public static GroupAddInviteDetailsActivityBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupAddInviteDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupAddInviteDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. parent and attachToParent
    // behave as they do for LayoutInflater.
    return (GroupAddInviteDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_add_invite_details, parent, attachToParent, component);
  }

  @NonNull
  public static GroupAddInviteDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupAddInviteDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no container layout params.
    return (GroupAddInviteDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_add_invite_details, null, false, component);
  }
}
