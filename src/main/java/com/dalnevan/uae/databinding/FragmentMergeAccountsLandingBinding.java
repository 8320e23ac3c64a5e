/*
 * Binds the fragment_merge_accounts_landing layout, rooted at a LinearLayout, to three IconBoxView
 * fields. The inflate overloads create the tree detached, optionally attach it to a parent, and
 * pass it to bind. bind checks the three ids in order and builds the holder through the private
 * constructor, or throws with the resource name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.IconBoxView;

/**
 * Only bind constructs instances, so all three IconBoxView fields are non-null on any holder a
 * caller receives.
 */
public final class FragmentMergeAccountsLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconBoxView btnAddMb;

  @NonNull
  public final IconBoxView btnAddSim;

  @NonNull
  public final IconBoxView btnMergeAccounts;

  /**
   * Stores the root and three views in the order bind provides; all three parameters share a type,
   * so swapping arguments would compile but mislabel the fields.
   */
  private FragmentMergeAccountsLandingBinding(@NonNull LinearLayout rootView,
      @NonNull IconBoxView btnAddMb, @NonNull IconBoxView btnAddSim,
      @NonNull IconBoxView btnMergeAccounts) {
    this.rootView = rootView;
    this.btnAddMb = btnAddMb;
    this.btnAddSim = btnAddSim;
    this.btnMergeAccounts = btnMergeAccounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeAccountsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is done by hand after inflating detached, so the layout root, not parent, is bound and
   * returned; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentMergeAccountsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merge_accounts_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root for the final cast, and each id must resolve to an IconBoxView or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentMergeAccountsLandingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Any null lookup breaks out here, leaving id on the id that failed.
    missingId: {
      id = R.ViewIds.btn_add_mb;
      IconBoxView btnAddMb = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMb == null) {
        break missingId;
      }

      id = R.ViewIds.btn_add_sim;
      IconBoxView btnAddSim = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSim == null) {
        break missingId;
      }

      // Example: with btn_add_mb and btn_add_sim present but btn_merge_accounts absent, id is
      // R.ViewIds.btn_merge_accounts at the break, and the error names that entry.
      id = R.ViewIds.btn_merge_accounts;
      IconBoxView btnMergeAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeAccounts == null) {
        break missingId;
      }

      return new FragmentMergeAccountsLandingBinding((LinearLayout) rootView, btnAddMb, btnAddSim,
          btnMergeAccounts);
    }
    // Converts the failing id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
