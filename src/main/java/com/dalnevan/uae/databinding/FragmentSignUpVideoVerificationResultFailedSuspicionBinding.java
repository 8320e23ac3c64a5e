/*
 * Binds the suspicion-failure result layout, a LinearLayout root holding one required button, to a
 * typed object. The inflate methods build the tree from the layout resource and hand it to bind.
 * bind looks that button up by id and either constructs the binding or throws with the missing
 * resource name.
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
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpVideoVerificationResultFailedSuspicionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the id btn_find_your_nearest_store; the field name differs from the id, so search
   * the layout by that id.
   */
  @NonNull
  public final VirginButton findNearestStoreButton;

  private FragmentSignUpVideoVerificationResultFailedSuspicionBinding(@NonNull LinearLayout root,
      @NonNull VirginButton findNearestStoreButton) {
    this.root = root;
    this.findNearestStoreButton = findNearestStoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedSuspicionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters; delegates with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedSuspicionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here, and the explicit addView below does the attaching, so bind runs
    // on the same finished tree either way.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_result_failed_suspicion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedSuspicionBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so on failure id always names btn_find_your_nearest_store.
      id = R.id.btn_find_your_nearest_store;
      VirginButton findNearestStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (findNearestStoreButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element; another root type throws
      // ClassCastException.
      return new FragmentSignUpVideoVerificationResultFailedSuspicionBinding((LinearLayout) rootView, findNearestStoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
