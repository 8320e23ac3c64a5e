/*
 * Base binding for the members header row; its layout has no views with ids, so the only view it
 * holds is the inherited root. bind wraps an inflated header view and the inflate overloads
 * inflate one, each passing the fixed layout id to the data-binding library, which creates the
 * concrete subclass; the result is cast back to this type.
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

/** Views of list_item_my_groups_members_header; MemberGroupsHeaderItemBindingImpl fills them. */
public abstract class MemberGroupsHeaderItemBinding extends ViewDataBinding {
  protected MemberGroupsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MemberGroupsHeaderItemBinding bind(@NonNull View root) {
    return (MemberGroupsHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_my_groups_members_header);
  }

  @NonNull
  public static MemberGroupsHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (MemberGroupsHeaderItemBinding) inflateInternal(inflater, R.layout.list_item_my_groups_members_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberGroupsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }
}
