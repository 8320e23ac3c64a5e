/*
 * Exposes the group-name, member-count and termination text views of one member-group row as
 * public final fields. bind wraps a row view that is already inflated, and the inflate overloads
 * inflate the row layout first. Both hand the fixed layout id to the data-binding library, which
 * builds the concrete subclass, passes the views to the protected constructor and returns it, cast
 * back to this type here.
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

/** Views of list_item_my_groups_member; MemberGroupItemBindingImpl fills them. */
public abstract class MemberGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView terminationLabel;

  protected MemberGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupName, TextView membersCount, TextView terminationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.membersCount = membersCount;
    this.terminationLabel = terminationLabel;
  }

  public static MemberGroupItemBinding bind(@NonNull View root) {
    return (MemberGroupItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_my_groups_member);
  }

  @NonNull
  public static MemberGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (MemberGroupItemBinding) inflateInternal(inflater, R.layout.list_item_my_groups_member, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout params are not resolved and the row is left
    // detached; inside a list, use the three-argument overload with the parent.
    return inflate(inflater, null, false);
  }
}
