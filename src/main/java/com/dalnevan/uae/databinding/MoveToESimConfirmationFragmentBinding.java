/*
 * Exposes the continue button of the move-to-eSIM confirmation layout as a typed field, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in the inherited bind or inflateInternal helper with this layout's fixed id.
 * When the caller gives no binding component, the default one is filled in. The concrete subclass
 * finds the button and hands it in through the protected constructor.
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

public abstract class MoveToESimConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  /**
   * The button arrives already found by the subclass. The local field count goes to the base class
   * unchanged.
   */
  protected MoveToESimConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  @Deprecated
  public static MoveToESimConfirmationFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which layout's binding to build, and the cast relies on
    // the view coming from this layout.
    return (MoveToESimConfirmationFragmentBinding)bind(component, view, R.layout.fragment_move_to_esim_confirmation);
  }

  public static MoveToESimConfirmationFragmentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoveToESimConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through and decides whether the inflated root joins
    // parent.
    return (MoveToESimConfirmationFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_confirmation, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MoveToESimConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment off.
    return (MoveToESimConfirmationFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_confirmation, null, false, component);
  }
}
