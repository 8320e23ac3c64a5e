/*
 * Binds the SIM activation confirmation layout to a typed object. Its RelativeLayout root holds a
 * body label, a continue button, a Lottie animation view and one further view. The inflate methods
 * build the tree and pass it to bind. bind looks up four ids in order and constructs the binding
 * only if all are present, otherwise it throws with the first missing id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSimActivationConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Declared as a plain View, so any view type carrying its id satisfies bind; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View extraInfoView;

  /**
   * Every parameter has a different static type, although extraInfoView, being a plain View, would
   * accept any of the others' arguments without a compile error.
   */
  private FragmentSimActivationConfirmationBinding(@NonNull RelativeLayout root,
      @NonNull TextView bodyLabel, @NonNull VirginButton continueButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull View extraInfoView) {
    this.root = root;
    this.bodyLabel = bodyLabel;
    this.continueButton = continueButton;
    this.lottieAnimationView = lottieAnimationView;
    this.extraInfoView = extraInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSimActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in the inflater; a non-null parent only gives the root layout
    // parameters, and the explicit addView does any attaching.
    View root = inflater.inflate(R.layout.fragment_sim_activation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimActivationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, these ids are camelCase and match the field names directly.
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // This id comes from R.ViewIds rather than R.id, like the first three; getResourceName still
      // resolves it for the error message if the view is missing.
      id = R.ViewIds.extraInfoView;
      View extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a RelativeLayout at the
      // layout's top, or a ClassCastException is thrown.
      return new FragmentSimActivationConfirmationBinding((RelativeLayout) rootView, bodyLabel,
          continueButton, lottieAnimationView, extraInfoView);
    }
    // Example: if bodyLabel and continueButton are found but lottieAnimationView is not, id holds
    // R.id.lottieAnimationView, and the message names it in the form
    // package:id/lottieAnimationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
