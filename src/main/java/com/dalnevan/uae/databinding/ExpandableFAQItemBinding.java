/*
 * Declares the data-binding type for the list_item_faq layout, exposing the answer text and the
 * question checkbox. The inflate and bind overloads all end in the library's inflateInternal or
 * bind with that layout resource. The overloads without a component argument fill in
 * DataBindingUtil's default component. The concrete subclass resolves the views and runs the
 * rebind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class ExpandableFAQItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final CheckBox questionCheckbox;

  /**
   * answerLabel and questionCheckbox come from the subclass's mapped views, and the local field
   * count passes straight through to the library.
   */
  protected ExpandableFAQItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerLabel, CheckBox questionCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLabel = answerLabel;
    this.questionCheckbox = questionCheckbox;
  }

  @NonNull
  public static ExpandableFAQItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the row pick up that parent's layout params
    // while leaving the adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableFAQItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableFAQItemBinding>inflateInternal(inflater, R.layout.list_item_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableFAQItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableFAQItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params.
    return ViewDataBinding.<ExpandableFAQItemBinding>inflateInternal(inflater, R.layout.list_item_faq, null, false, component);
  }

  public static ExpandableFAQItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableFAQItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against list_item_faq before building the binding, and the cast
    // narrows the general return type.
    return (ExpandableFAQItemBinding)bind(component, view, R.layout.list_item_faq);
  }
}
