/*
 * Binds the fragment_successfull_animation_fragment layout's inner ConstraintLayout, animation
 * view, message label and progress bar to typed fields. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and always finish in bind. bind checks the four
 * children in order and throws on the first one that is missing. The private constructor is only
 * reached after every check passes, so no field is ever null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentSuccessfullAnimationFragmentBinding implements ViewBinding {
  /**
   * The root given to bind; constraintLayout10 below is a separate field obtained by id lookup,
   * not a copy of this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * Typed as the Lottie animation class; the view in the layout must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ProgressBar progress;

  private FragmentSuccessfullAnimationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView messageLabel,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.lottieAnimationView = lottieAnimationView;
    this.messageLabel = messageLabel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfullAnimationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so layout params on the XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfullAnimationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, so the parent only shapes layout params; attachToParent true then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_successfull_animation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfullAnimationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: with messageLabel and progress both missing, the exception
    // names messageLabel and progress is never searched.
    missingId: {
      id = R.ViewIds.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check; it throws ClassCastException for any
      // other root type.
      return new FragmentSuccessfullAnimationFragmentBinding((ConstraintLayout) rootView,
          constraintLayout10, lottieAnimationView, messageLabel, progress);
    }
    // Reached only through a break, at which point id holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
