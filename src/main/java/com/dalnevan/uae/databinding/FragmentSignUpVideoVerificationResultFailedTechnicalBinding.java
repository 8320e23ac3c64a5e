/*
 * Binds the technical-failure result layout, a LinearLayout root with one required retry button,
 * to a typed object. The inflate methods build the tree from the layout resource and pass it to
 * bind. bind looks up btn_try_again and either constructs the binding or throws, naming the
 * missing id.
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

public final class FragmentSignUpVideoVerificationResultFailedTechnicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the id btn_try_again, found anywhere below the root.
   */
  @NonNull
  public final VirginButton tryAgainButton;

  /**
   * Private, so bind is the only path to an instance and the button is never null.
   */
  private FragmentSignUpVideoVerificationResultFailedTechnicalBinding(@NonNull LinearLayout root,
      @NonNull VirginButton tryAgainButton) {
    this.root = root;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedTechnicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedTechnicalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout parameters, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_result_failed_technical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultFailedTechnicalBinding bind(
      @NonNull View rootView) {
    int id;
    // With one lookup, a break here always leads to an error naming btn_try_again.
    missingId: {
      id = R.id.btn_try_again;
      VirginButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new FragmentSignUpVideoVerificationResultFailedTechnicalBinding((LinearLayout) rootView, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
