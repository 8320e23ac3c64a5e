/*
 * Abstract binding for the fragment_identification layout, exposing a continue button and a QR
 * image view as final fields. The constructor passes the root and the local field count to
 * ViewDataBinding, then stores both views. The static bind and inflate overloads resolve through
 * bind(component, root, layoutId) or inflateInternal with this layout id and cast the result.
 * Forms without a component use DataBindingUtil.getDefaultComponent().
 * IdentificationFragmentBindingImpl extends this class and fills the fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class IdentificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView qrImage;

  /**
   * Button comes before ImageView, so the subclass must cast its slots in that order.
   */
  protected IdentificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, ImageView qrImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.qrImage = qrImage;
  }

  @Deprecated
  public static IdentificationFragmentBinding bind(@NonNull View root, @Nullable Object component) {
    // Expects a tree inflated from fragment_identification, because that layout id is used for the
    // lookup.
    return (IdentificationFragmentBinding)bind(component, root, R.layout.fragment_identification);
  }

  public static IdentificationFragmentBinding bind(@NonNull View root) {
    // Supplies the default component so callers avoid the deprecated form.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true and root is non-null.
    return (IdentificationFragmentBinding)inflateInternal(inflater, R.layout.fragment_identification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller attaches the result.
    return (IdentificationFragmentBinding)inflateInternal(inflater, R.layout.fragment_identification, null, false, component);
  }
}
