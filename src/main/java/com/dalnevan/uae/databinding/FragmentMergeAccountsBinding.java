/*
 * Maps the fragment_merge_accounts layout, rooted at a RelativeLayout, onto eleven final view
 * fields. These are a merge button, four separately identified check boxes, four labels, a
 * RecyclerView and a progress view. Either inflate overload creates the tree detached, optionally
 * attaches it, and passes it to bind. bind looks each id up in declaration order and constructs
 * the holder only if all are present, otherwise it throws naming the first absent id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

/**
 * Built only by bind through the private constructor; a successful bind guarantees all eleven view
 * fields are non-null.
 */
public final class FragmentMergeAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMerge;

  /**
   * The four check boxes are looked up by four distinct ids, cb_merge_accounts_1 through _4, not
   * found by iterating, so each field maps to exactly one id.
   */
  @NonNull
  public final CheckBox cbMergeAccounts1;

  @NonNull
  public final CheckBox cbMergeAccounts2;

  @NonNull
  public final CheckBox cbMergeAccounts3;

  @NonNull
  public final CheckBox cbMergeAccounts4;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelStep1;

  @NonNull
  public final TextView labelStep2;

  /**
   * A RecyclerView whose adapter and layout manager are not set here; this holder only locates it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final VirginProgress viewProgress;

  /**
   * Assigns the root and eleven views in the order bind passes them; it performs no validation.
   */
  private FragmentMergeAccountsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMerge,
      @NonNull CheckBox cbMergeAccounts1, @NonNull CheckBox cbMergeAccounts2,
      @NonNull CheckBox cbMergeAccounts3, @NonNull CheckBox cbMergeAccounts4,
      @NonNull TextView labelEmail, @NonNull TextView labelNumber, @NonNull TextView labelStep1,
      @NonNull TextView labelStep2, @NonNull RecyclerView list, @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.btnMerge = btnMerge;
    this.cbMergeAccounts1 = cbMergeAccounts1;
    this.cbMergeAccounts2 = cbMergeAccounts2;
    this.cbMergeAccounts3 = cbMergeAccounts3;
    this.cbMergeAccounts4 = cbMergeAccounts4;
    this.labelEmail = labelEmail;
    this.labelNumber = labelNumber;
    this.labelStep1 = labelStep1;
    this.labelStep2 = labelStep2;
    this.list = list;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root, not parent, is returned; parent only supplies
   * layout params, and must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMergeAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merge_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root; any other root type fails the final cast with
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentMergeAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // A failed lookup breaks out of this block; id then still holds the id that failed, for the
    // message below.
    missingId: {
      id = R.ViewIds.btn_merge;
      Button btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.ViewIds.cb_merge_accounts_1;
      CheckBox cbMergeAccounts1 = ViewBindings.findChildViewById(rootView, id);
      if (cbMergeAccounts1 == null) {
        break missingId;
      }

      id = R.ViewIds.cb_merge_accounts_2;
      CheckBox cbMergeAccounts2 = ViewBindings.findChildViewById(rootView, id);
      if (cbMergeAccounts2 == null) {
        break missingId;
      }

      id = R.ViewIds.cb_merge_accounts_3;
      CheckBox cbMergeAccounts3 = ViewBindings.findChildViewById(rootView, id);
      if (cbMergeAccounts3 == null) {
        break missingId;
      }

      // Example: if cb_merge_accounts_1 to _3 exist but _4 does not, id is
      // R.ViewIds.cb_merge_accounts_4 at the break, and the labels, list and progress view are
      // left unchecked.
      id = R.ViewIds.cb_merge_accounts_4;
      CheckBox cbMergeAccounts4 = ViewBindings.findChildViewById(rootView, id);
      if (cbMergeAccounts4 == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_step_1;
      TextView labelStep1 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep1 == null) {
        break missingId;
      }

      id = R.ViewIds.label_step_2;
      TextView labelStep2 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep2 == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new FragmentMergeAccountsBinding((RelativeLayout) rootView, btnMerge,
          cbMergeAccounts1, cbMergeAccounts2, cbMergeAccounts3, cbMergeAccounts4, labelEmail,
          labelNumber, labelStep1, labelStep2, list, viewProgress);
    }
    // Resolves the failing id to its full resource name; Resources.NotFoundException would be
    // thrown instead for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
