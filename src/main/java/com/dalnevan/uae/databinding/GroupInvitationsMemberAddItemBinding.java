/*
 * Gives typed access to the invitations add-member row and keeps its remaining-slots text and add
 * button as final fields, set once by the subclass constructor. The static bind and inflate
 * methods pass this layout id and the default binding component to the data-binding runtime, which
 * builds the concrete subclass, and return it cast to this type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevan.uae.R;

/** Views of list_item_group_invitations_member_add; GroupInvitationsMemberAddItemBindingImpl fills them. */
public abstract class GroupInvitationsMemberAddItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView remainingSlotsText;

  @NonNull
  public final Button addMemberButton;

  /**
   * Both views arrive already found in the inflated tree and are neither looked up nor
   * null-checked here. The local field count goes to ViewDataBinding for its observer slots.
   */
  protected GroupInvitationsMemberAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView remainingSlotsText, Button addMemberButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingSlotsText = remainingSlotsText;
    this.addMemberButton = addMemberButton;
  }

  /**
   * Wraps a root that was inflated elsewhere instead of inflating a new one.
   */
  public static GroupInvitationsMemberAddItemBinding bind(@NonNull View root) {
    return (GroupInvitationsMemberAddItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_group_invitations_member_add);
  }

  @NonNull
  public static GroupInvitationsMemberAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (GroupInvitationsMemberAddItemBinding) inflateInternal(inflater, R.layout.list_item_group_invitations_member_add, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupInvitationsMemberAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached row without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }
}
