/*
 * Binds the fraud-failure result layout, a LinearLayout root holding one required close button, to
 * a typed object. The inflate methods build the tree from the layout resource and pass it to bind.
 * bind looks up btn_close and either constructs the binding or throws, naming the missing id.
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

public final class FragmentSignUpVideoVerificationResultFailedFraudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VirginButton closeButton;

  /**
   * Private, so instances come only from bind, after the button lookup succeeded.
   */
  private FragmentSignUpVideoVerificationResultFailedFraudBinding(@NonNull LinearLayout root,
      @NonNull VirginButton closeButton) {
    this.root = root;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedFraudBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedFraudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off, so the tree is complete before any addView; a non-null parent only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_result_failed_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedFraudBinding bind(
      @NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure here always reports btn_close.
    missingId: {
      id = R.id.btn_close;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSignUpVideoVerificationResultFailedFraudBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
