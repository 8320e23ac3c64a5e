/*
 * Declares the view handles and the account variable for one row of layout
 * list_item_belmetra_accounts, plus static factories that inflate or bind that layout through
 * ViewDataBinding. Every factory ends in one of two calls: inflateInternal to create new views, or
 * ViewDataBinding.bind to wrap an existing view. Each call gets either the default
 * DataBindingComponent or one the caller passes in. The subclass
 * ListItemBelmetraAccountsBindingImpl implements setAccount and copies the account into the views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.CheckAccountResponse;

public abstract class ListItemBelmetraAccountsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView msisdnLabel;

  @NonNull
  public final RadioButton selectRadio;

  /**
   * Current row model, null until setAccount is called; the subclass reads it each time it
   * rebinds.
   */
  @Bindable
  protected CheckAccountResponse.Account mAccount;

  protected ListItemBelmetraAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView emailLabel, ImageView iconImage, TextView msisdnLabel,
      RadioButton selectRadio) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emailLabel = emailLabel;
    this.iconImage = iconImage;
    this.msisdnLabel = msisdnLabel;
    this.selectRadio = selectRadio;
  }

  public abstract void setAccount(@Nullable CheckAccountResponse.Account account);

  @NonNull
  public static ListItemBelmetraAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBelmetraAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBelmetraAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to inflateInternal as given, so with true the inflated row is added
    // to root straight away.
    return ViewDataBinding.<ListItemBelmetraAccountsBinding>inflateInternal(inflater, R.layout.list_item_belmetra_accounts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemBelmetraAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBelmetraAccountsBinding>inflateInternal(inflater, R.layout.list_item_belmetra_accounts, null, false, component);
  }

  public static ListItemBelmetraAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBelmetraAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_belmetra_accounts, the
    // layout id passed so bind can choose the matching binding class.
    return (ListItemBelmetraAccountsBinding)bind(component, view, R.layout.list_item_belmetra_accounts);
  }
}
