/*
 * Abstract binding for the list_item_spam_sms_saving row. It holds a progress bar, a sender label
 * and one bindable SMS item that a concrete subclass renders. The static factories inflate that
 * layout or bind an already inflated view, using the default binding component unless the caller
 * passes one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.SpamSms;

public abstract class ListItemSpamSmsSavingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView senderLabel;

  /**
   * Set only through setSpamSms, which flags the change and schedules a rebind.
   */
  @Bindable
  protected SpamSms mSpamSms;

  protected ListItemSpamSmsSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView senderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.senderLabel = senderLabel;
  }

  public abstract void setSpamSms(@Nullable SpamSms spamSms);

  @Deprecated
  public static ListItemSpamSmsSavingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from list_item_spam_sms_saving and casts it
    // to this type.
    return (ListItemSpamSmsSavingBinding)bind(component, view, R.layout.list_item_spam_sms_saving);
  }

  public static ListItemSpamSmsSavingBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSpamSmsSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The inflated row is added to root only when root is
    // non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpamSmsSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemSpamSmsSavingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_spam_sms_saving, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpamSmsSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpamSmsSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row stays detached and the caller must add it to a
    // hierarchy.
    return (ListItemSpamSmsSavingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_spam_sms_saving, null, false, component);
  }
}
