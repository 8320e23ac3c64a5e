/*
 * Exposes the views of the move-to-eSIM priming layout as typed fields: a body label, three check
 * boxes and a continue button. Static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in the inherited bind or inflateInternal helper
 * with the fixed layout id, and fills in the default binding component when none is given. The
 * subclass finds the five views and supplies them in constructor order.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class MoveToESimPrimingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final Button continueButton;

  /**
   * The parameter order here sets the order in which the subclass must pass its bindings slots.
   * Each view is stored as-is, with no checks.
   */
  protected MoveToESimPrimingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyLabel, CheckBox checkBox1, CheckBox checkBox2,
      CheckBox checkBox3, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.continueButton = continueButton;
  }

  @Deprecated
  public static MoveToESimPrimingFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which layout's binding the base helper builds, and the cast relies on
    // the view belonging to that layout.
    return (MoveToESimPrimingFragmentBinding)bind(component, view, R.layout.fragment_move_to_esim_priming);
  }

  public static MoveToESimPrimingFragmentBinding bind(@NonNull View view) {
    // Uses the default component through the deprecated overload above.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates detached with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoveToESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoveToESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Whether the inflated root is added to parent depends only on attachToParent.
    return (MoveToESimPrimingFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_priming, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MoveToESimPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment off.
    return (MoveToESimPrimingFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_to_esim_priming, null, false, component);
  }
}
