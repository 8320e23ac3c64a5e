/*
 * Gives typed access to a layout with a LinearLayout root and one required scan-again button.
 * inflate creates the views, optionally adds them to a parent, and hands them to bind, which alone
 * checks for the button and builds the binding.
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

public final class FragmentSignUpSimActivationFailedTechnicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnScanAgain;

  private FragmentSignUpSimActivationFailedTechnicalBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnScanAgain) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedTechnicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedTechnicalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching happens separately, so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_sim_activation_failed_technical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSimActivationFailedTechnicalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // If btn_scan_again is not found under the root, control breaks to the throw with id already
    // naming it.
    missingId: {
      id = R.ViewIds.btn_scan_again;
      VirginButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      return new FragmentSignUpSimActivationFailedTechnicalBinding((LinearLayout) rootView,
          btnScanAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException carrying the resource name, not a null return, so callers
    // never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
