/*
 * Exposes the install and install-later buttons of the move-to-eSIM ready layout as typed fields,
 * and offers static factories that inflate that layout or attach to a view already built from it.
 * All factories pass this layout's fixed id to the inherited bind or inflateInternal helper. When
 * the caller supplies no binding component, the default one is used. The subclass finds both
 * buttons and passes them through the protected constructor.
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

public abstract class MoveToESimReadyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button installButton;

  @NonNull
  public final Button installLaterButton;

  /**
   * installButton comes before installLaterButton here, whatever slot order the subclass uses to
   * find them.
   */
  protected MoveToESimReadyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button installButton, Button installLaterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installButton = installButton;
    this.installLaterButton = installLaterButton;
  }

  @Deprecated
  public static MoveToESimReadyFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The fixed layout id selects which layout's binding the base helper creates, and the cast
    // relies on the view matching it.
    return (MoveToESimReadyFragmentBinding)bind(component, view, R.layout.fragment_move_to_esim_ready);
  }

  public static MoveToESimReadyFragmentBinding bind(@NonNull View view) {
    // Fills in the default component and goes through bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimReadyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload uses a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimReadyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoveToESimReadyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through and decides whether the new root is added to parent.
    return (MoveToESimReadyFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_ready, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MoveToESimReadyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToParent false.
    return (MoveToESimReadyFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_ready, null, false, component);
  }
}
