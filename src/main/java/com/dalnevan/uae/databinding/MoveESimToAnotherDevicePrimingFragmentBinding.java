/*
 * Gives the eSIM transfer priming fragment typed access to its three confirmation check boxes and
 * its Continue button. bind attaches to a view already inflated from the fragment layout, and the
 * inflate overloads inflate that layout themselves. Each passes the fixed layout id to the
 * data-binding library, which creates the generated subclass, and casts the result back.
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
 * Binding for fragment_move_esim_to_another_device_priming (moving the eSIM to another device: three confirmations and Continue), as the data-binding compiler writes it.
 */
public abstract class MoveESimToAnotherDevicePrimingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final Button continueButton;

  /**
   * The subclass passes the four views by position; swapping two CheckBox parameters here would
   * still compile but bind the wrong box.
   */
  protected MoveESimToAnotherDevicePrimingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.continueButton = continueButton;
  }

  public static MoveESimToAnotherDevicePrimingFragmentBinding bind(@NonNull View view) {
    return (MoveESimToAnotherDevicePrimingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_move_esim_to_another_device_priming);
  }

  @NonNull
  public static MoveESimToAnotherDevicePrimingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the layout root's layout params be resolved even when attachToParent is
   * false.
   */
  @NonNull
  public static MoveESimToAnotherDevicePrimingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (MoveESimToAnotherDevicePrimingFragmentBinding)inflateInternal(inflater, R.layout.fragment_move_esim_to_another_device_priming, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
