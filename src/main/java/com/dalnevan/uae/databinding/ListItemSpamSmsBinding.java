/*
 * Abstract binding for the list_item_spam_sms row. It holds the switch and sender label views and
 * two bindable values, an SMS item and a dimmed flag, which a concrete subclass pushes into those
 * views. The static factories either inflate the layout or attach to a view that is already
 * inflated. Each factory goes through the data binding library and uses the default binding
 * component unless the caller passes one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.SpamSms;
import com.dalnevan.uae.view.GreenSwitch;

public abstract class ListItemSpamSmsBinding extends ViewDataBinding {
  @NonNull
  public final GreenSwitch switchView;

  @NonNull
  public final TextView senderLabel;

  /**
   * The subclass reads this when it rebinds. Set it only through setSpamSms, which flags the
   * change.
   */
  @Bindable
  protected SpamSms mSpamSms;

  /**
   * Boxed so it can be null, and the subclass treats null as false.
   */
  @Bindable
  protected Boolean mDimmed;

  protected ListItemSpamSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GreenSwitch switchView, TextView senderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.senderLabel = senderLabel;
  }

  public abstract void setSpamSms(@Nullable SpamSms spamSms);

  public abstract void setDimmed(@Nullable Boolean dimmed);

  @Deprecated
  public static ListItemSpamSmsBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from list_item_spam_sms, using the caller's
    // component, and casts the result to this type.
    return (ListItemSpamSmsBinding)bind(component, view, R.layout.list_item_spam_sms);
  }

  public static ListItemSpamSmsBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSpamSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpamSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemSpamSmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_spam_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpamSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpamSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemSpamSmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_spam_sms, null, false, component);
  }
}
