/*
 * Gives typed access to a layout with a LinearLayout root and one required button. Both inflate
 * overloads pass through bind, which looks the button up once and throws rather than return a
 * binding without it.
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

public final class FragmentSignUpSimActivationFailedSimCapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnFindYourNearestStore;

  private FragmentSignUpSimActivationFailedSimCapBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnFindYourNearestStore) {
    this.rootView = rootView;
    this.btnFindYourNearestStore = btnFindYourNearestStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedSimCapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedSimCapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_sim_activation_failed_sim_cap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedSimCapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Only one lookup is guarded, so reaching the throw below means id still holds
    // R.ViewIds.btn_find_your_nearest_store.
    missingId: {
      id = R.ViewIds.btn_find_your_nearest_store;
      VirginButton btnFindYourNearestStore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindYourNearestStore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSignUpSimActivationFailedSimCapBinding((LinearLayout) rootView,
          btnFindYourNearestStore);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
