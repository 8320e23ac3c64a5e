/*
 * Abstract data-binding type for the accepted-invitations header row. Its static methods create
 * the binding through the data-binding runtime with the default component and cast the result to
 * this type.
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

/** Views of list_item_group_invitations_accepted_header; GroupInvitationsAcceptedHeaderItemBindingImpl fills them. */
public abstract class GroupInvitationsAcceptedHeaderItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed on unchanged; the shown implementation supplies 0.
   */
  protected GroupInvitationsAcceptedHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static GroupInvitationsAcceptedHeaderItemBinding bind(@NonNull View root) {
    // The cast assumes the runtime maps this layout id to a subclass of this type.
    return (GroupInvitationsAcceptedHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_group_invitations_accepted_header);
  }

  @NonNull
  public static GroupInvitationsAcceptedHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (GroupInvitationsAcceptedHeaderItemBinding) inflateInternal(inflater, R.layout.list_item_group_invitations_accepted_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupInvitationsAcceptedHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }
}
