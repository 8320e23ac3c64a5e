/*
 * Gives typed view access for the rename dialog layout; its two fields are set once in the
 * constructor by whichever concrete subclass the data-binding runtime creates. The static bind and
 * inflate methods pass fragment_group_rename and the default binding component to that runtime and
 * cast its result to this type.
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
import com.dalnevan.uae.view.VirginButton;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Views of the group rename dialog (fragment_group_rename): the name field and the confirm button.
 * GroupRenameDialogFragmentBindingImpl fills them.
 */
public abstract class GroupRenameDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final MaterialEditText nameEditText;

  /**
   * The view arguments arrive already located in the inflated tree; this class neither looks them
   * up nor checks them for null. The local field count goes to ViewDataBinding for its observer
   * slots.
   */
  protected GroupRenameDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirginButton confirmButton, MaterialEditText nameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameEditText = nameEditText;
  }

  /**
   * Wraps a root that was inflated elsewhere instead of inflating a new one.
   */
  public static GroupRenameDialogFragmentBinding bind(@NonNull View root) {
    return (GroupRenameDialogFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), root,
        R.layout.fragment_group_rename);
  }

  @NonNull
  public static GroupRenameDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (GroupRenameDialogFragmentBinding) inflateInternal(inflater, R.layout.fragment_group_rename,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupRenameDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }
}
