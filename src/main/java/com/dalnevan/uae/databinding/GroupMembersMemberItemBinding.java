/*
 * Gives typed access to one row of the group members list: its display texts, badges, menu button
 * and an inline rename area, all held as final fields. The concrete subclass finds these views and
 * passes them to the constructor. The static bind and inflate methods ask the data-binding runtime
 * for that subclass, using this layout id and the default binding component, and cast the result
 * to this type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevan.uae.R;

/** Views of list_item_group_members_member; GroupMembersMemberItemBindingImpl fills them. */
public abstract class GroupMembersMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView memberNumberText;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final TextView v2vBadge;

  @NonNull
  public final TextView selfBadge;

  @NonNull
  public final ImageButton memberMenuButton;

  @NonNull
  public final LinearLayout renameMemberLayout;

  @NonNull
  public final EditText memberNameEditText;

  @NonNull
  public final ImageButton cancelRenameButton;

  @NonNull
  public final ImageButton saveRenameButton;

  /**
   * The parameters follow the order in which the subclass reads its binding array, slots 1 to 9.
   * Reordering either side silently swaps views of the same class, for example memberNumberText
   * and memberNameText, because the casts still succeed.
   */
  protected GroupMembersMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView memberNumberText, TextView memberNameText, TextView v2vBadge, TextView selfBadge, ImageButton memberMenuButton, LinearLayout renameMemberLayout, EditText memberNameEditText, ImageButton cancelRenameButton, ImageButton saveRenameButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberNumberText = memberNumberText;
    this.memberNameText = memberNameText;
    this.v2vBadge = v2vBadge;
    this.selfBadge = selfBadge;
    this.memberMenuButton = memberMenuButton;
    this.renameMemberLayout = renameMemberLayout;
    this.memberNameEditText = memberNameEditText;
    this.cancelRenameButton = cancelRenameButton;
    this.saveRenameButton = saveRenameButton;
  }

  /**
   * Wraps a root that was inflated elsewhere instead of inflating a new one.
   */
  public static GroupMembersMemberItemBinding bind(@NonNull View root) {
    return (GroupMembersMemberItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_group_members_member);
  }

  /**
   * The runtime picks the subclass from this layout id, so the returned object holds the nine
   * views of that tree.
   */
  @NonNull
  public static GroupMembersMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (GroupMembersMemberItemBinding) inflateInternal(inflater, R.layout.list_item_group_members_member, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupMembersMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached row, so XML layout parameters tied
    // to a parent are not applied.
    return inflate(inflater, null, false);
  }
}
