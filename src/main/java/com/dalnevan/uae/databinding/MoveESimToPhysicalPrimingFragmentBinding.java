/*
 * Gives the fragment that moves the eSIM to a physical SIM typed access to its Continue button and
 * two confirmation check boxes. bind wraps a view already inflated from the fragment layout, and
 * the inflate overloads inflate it themselves. Both give the fixed layout id to the data-binding
 * library, which creates the generated subclass, and cast the result back to this type.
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

/**
 * Binding for fragment_move_esim_to_physical_priming (switching the eSIM to a physical SIM: two confirmations and Continue), as the data-binding compiler writes it.
 */
public abstract class MoveESimToPhysicalPrimingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  /**
   * The parameter order is continueButton, firstCheckBox, secondCheckBox. The subclass passes
   * slots 1 to 3 in that order, so the two check boxes could swap silently if either side changes.
   */
  protected MoveESimToPhysicalPrimingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, CheckBox firstCheckBox, CheckBox secondCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
  }

  public static MoveESimToPhysicalPrimingFragmentBinding bind(@NonNull View view) {
    return (MoveESimToPhysicalPrimingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_move_esim_to_physical_priming);
  }

  @NonNull
  public static MoveESimToPhysicalPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveESimToPhysicalPrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (MoveESimToPhysicalPrimingFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_esim_to_physical_priming, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
