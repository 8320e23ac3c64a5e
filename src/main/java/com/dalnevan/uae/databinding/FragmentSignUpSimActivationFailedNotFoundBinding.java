/*
 * Gives typed access to a layout whose root is a LinearLayout holding two required buttons. Both
 * inflate overloads end in bind, which is the only place the buttons are looked up and checked.
 * Every instance therefore holds non-null views, and its final fields keep those references for
 * its whole life.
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

public final class FragmentSignUpSimActivationFailedNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnFindYourNearestStore;

  @NonNull
  public final VirginButton btnTryAgain;

  private FragmentSignUpSimActivationFailedNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnFindYourNearestStore, @NonNull VirginButton btnTryAgain) {
    this.rootView = rootView;
    this.btnFindYourNearestStore = btnFindYourNearestStore;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedNotFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedNotFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams. Adding the view by
    // hand afterwards keeps root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_sim_activation_failed_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedNotFoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to that lookup. For example, if btn_try_again is absent, the message names that
    // resource, not the first button.
    missingId: {
      id = R.ViewIds.btn_find_your_nearest_store;
      VirginButton btnFindYourNearestStore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindYourNearestStore == null) {
        break missingId;
      }

      id = R.ViewIds.btn_try_again;
      VirginButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new FragmentSignUpSimActivationFailedNotFoundBinding((LinearLayout) rootView,
          btnFindYourNearestStore, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
