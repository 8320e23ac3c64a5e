/*
 * Gives typed access to the four TextViews of the list_item_my_groups_owner layout: group name,
 * member count and two alert labels. It extends ViewDataBinding; the inflate and bind overloads
 * without a component add DataBindingUtil's default one and pass to the deprecated overloads.
 * Those call ViewDataBinding with this layout id and cast the result. Instances and field values
 * come from a subclass through the protected constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class OwnerGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupNameLabel;

  @NonNull
  public final TextView membersCountLabel;

  @NonNull
  public final TextView paymentFailedAlertLabel;

  @NonNull
  public final TextView scheduledTerminationAlertLabel;

  /**
   * The argument order is name, count, payment-failed, then scheduled-termination; a subclass must
   * pass its views in exactly this order, because all four share the TextView type and a swap
   * would still compile.
   */
  protected OwnerGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupNameLabel, TextView membersCountLabel, TextView paymentFailedAlertLabel,
      TextView scheduledTerminationAlertLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNameLabel = groupNameLabel;
    this.membersCountLabel = membersCountLabel;
    this.paymentFailedAlertLabel = paymentFailedAlertLabel;
    this.scheduledTerminationAlertLabel = scheduledTerminationAlertLabel;
  }

  @NonNull
  public static OwnerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OwnerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot needs a non-null root; the cast assumes this layout always maps to a
    // binding of this class.
    return ViewDataBinding.<OwnerGroupItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_owner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OwnerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OwnerGroupItemBinding>inflateInternal(inflater, R.layout.list_item_my_groups_owner, null, false, component);
  }

  public static OwnerGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OwnerGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the view must come from this layout for the cast to hold.
    return (OwnerGroupItemBinding)bind(component, view, R.layout.list_item_my_groups_owner);
  }
}
