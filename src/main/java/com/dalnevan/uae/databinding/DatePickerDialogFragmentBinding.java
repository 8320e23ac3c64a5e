/*
 * Declares the abstract data binding for the fragment_dialog_date_picker layout. It exposes the
 * date picker and confirm button and holds a bindable DatePickerDialogFragment that subclasses set
 * through setFragment. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout, using the default binding component when none is given. Both bind overloads end in
 * ViewDataBinding.bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.DatePickerDialogFragment;

public abstract class DatePickerDialogFragmentBinding extends ViewDataBinding {
  /**
   * Written by setFragment in the subclass and read there when clicks are handled, so it may be
   * null.
   */
  @Bindable
  protected DatePickerDialogFragment mFragment;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button confirmButton;

  protected DatePickerDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.confirmButton = confirmButton;
  }

  /**
   * Implementations store the fragment and schedule a rebind.
   */
  public abstract void setFragment(@Nullable DatePickerDialogFragment fragment);

  @NonNull
  public static DatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class created for it. The
    // generic argument fixes the type, so callers need no cast.
    return ViewDataBinding.<DatePickerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog_date_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DatePickerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog_date_picker, null, false, component);
  }

  public static DatePickerDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the view and layout id. The cast
    // narrows it to this type, which the subclass for this layout satisfies.
    return (DatePickerDialogFragmentBinding)bind(component, view, R.layout.fragment_dialog_date_picker);
  }
}
