/*
 * Binds a close button, a ListView, a Toolbar and two separator views from the
 * fragment_dialog_carriers_list layout under a RelativeLayout root. inflate creates the tree and
 * calls bind, which looks up btn_close, list, toolbar_actionbar, view_separator and
 * view_separator_bottom beneath the root, in that order. The binding is built only after all five
 * are found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogCarriersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Plain View, so bind checks only that something with this id exists, not its class, and any
   * widget type satisfies it.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Same rule as viewSeparator, for the id view_separator_bottom.
   */
  @NonNull
  public final View viewSeparatorBottom;

  private FragmentDialogCarriersListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ListView list, @NonNull Toolbar toolbarActionbar,
      @NonNull View viewSeparator, @NonNull View viewSeparatorBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.list = list;
    this.toolbarActionbar = toolbarActionbar;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorBottom = viewSeparatorBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCarriersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCarriersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value for bind. parent, when given, supplies
    // layout parameters, and addView below attaches only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_carriers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCarriersListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.list;
      // A view found under list that is not a ListView fails with ClassCastException at this
      // assignment.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_bottom;
      View viewSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorBottom == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is checked only after all five lookups succeed.
      return new FragmentDialogCarriersListBinding((RelativeLayout) rootView, btnClose, list,
          toolbarActionbar, viewSeparator, viewSeparatorBottom);
    }
    // For example, with the bottom separator absent, id is view_separator_bottom and the message
    // ends in "id/view_separator_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
