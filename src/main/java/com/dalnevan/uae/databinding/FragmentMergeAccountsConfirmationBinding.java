/*
 * Binds the fragment_merge_accounts_confirmation layout, whose root is a NestedScrollView, to an
 * OK button and a RecyclerView. Each inflate overload funnels into bind, which checks both ids in
 * order. bind returns a holder only when both are found and otherwise throws, naming the first
 * missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Created only through bind; a successful bind means both btnOk and list are non-null.
 */
public final class FragmentMergeAccountsConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView list;

  /**
   * Stores the root and the two views bind found; no checks are made here.
   */
  private FragmentMergeAccountsConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnOk, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeAccountsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root is returned; parent, if given, only shapes the root's
   * layout params, and must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMergeAccountsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merge_accounts_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMergeAccountsConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Example: if btn_ok is found but list is not, id holds R.ViewIds.list at the break, and the
      // thrown message names the list entry.
      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentMergeAccountsConfirmationBinding((NestedScrollView) rootView, btnOk, list);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
