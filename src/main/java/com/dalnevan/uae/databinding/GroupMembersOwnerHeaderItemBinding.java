/*
 * Gives typed entry points for the owner-section header row, which has no view fields of its own.
 * Both inflate overloads and bind pass this layout id and the default binding component to the
 * data-binding runtime, which builds the concrete subclass, and return it cast to this abstract
 * type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevan.uae.R;

/** Views of list_item_group_members_owner_header; GroupMembersOwnerHeaderItemBindingImpl fills them. */
public abstract class GroupMembersOwnerHeaderItemBinding extends ViewDataBinding {
  /**
   * The local field count goes to ViewDataBinding, which sizes its observer slots by it.
   */
  protected GroupMembersOwnerHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Wraps a root that was inflated elsewhere instead of inflating a new one.
   */
  public static GroupMembersOwnerHeaderItemBinding bind(@NonNull View root) {
    return (GroupMembersOwnerHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_group_members_owner_header);
  }

  @NonNull
  public static GroupMembersOwnerHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (GroupMembersOwnerHeaderItemBinding) inflateInternal(inflater, R.layout.list_item_group_members_owner_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupMembersOwnerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached row, so XML layout parameters that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }
}
