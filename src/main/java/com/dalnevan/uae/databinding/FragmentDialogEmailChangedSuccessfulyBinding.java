/*
 * Gives typed access to the eight child views of the fragment_dialog_email_changed_successfuly
 * layout, whose root is a ConstraintLayout. inflate builds the tree from the layout and passes it
 * to bind, and bind can also be called on an existing tree. bind finds each child by id, two of
 * them LottieAnimationView instances, and constructs the binding only if all are found. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentDialogEmailChangedSuccessfulyBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final Button wrongEmailButton;

  @NonNull
  public final LottieAnimationView lavTwo;

  @NonNull
  public final TextView txtOK;

  /**
   * Only bind calls this, after checking each view for null; the two LottieAnimationView
   * parameters can be swapped without a compile error, so the argument order matters.
   */
  private FragmentDialogEmailChangedSuccessfulyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull TextView emailLabel, @NonNull LottieAnimationView animationView,
      @NonNull TextView messageLabel, @NonNull Button wrongEmailButton, @NonNull LottieAnimationView lavTwo, @NonNull TextView txtOK) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.emailLabel = emailLabel;
    this.animationView = animationView;
    this.messageLabel = messageLabel;
    this.wrongEmailButton = wrongEmailButton;
    this.lavTwo = lavTwo;
    this.txtOK = txtOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEmailChangedSuccessfulyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root comes back detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEmailChangedSuccessfulyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the layout root itself, which is what bind
    // expects; any parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_email_changed_successfuly, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEmailChangedSuccessfulyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was not found.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. The order here is
    // not alphabetical: lavTwo and txtOK are searched after wrongEmailButton, so they are reported
    // missing only when the first six views are all found.
    missingId: {
      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The field contentLayout is bound to the id constraintLayout10 and declared as
      // LinearLayoutCompat, so that view has to be a LinearLayoutCompat or a subclass, or the
      // assignment throws ClassCastException.
      id = R.ViewIds.constraintLayout10;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // animationView is bound to the id lottieAnimationView; it is a separate view from lavTwo
      // below.
      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.ViewIds.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.wrongEmailButton;
      Button wrongEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongEmailButton == null) {
        break missingId;
      }

      id = R.ViewIds.lavTwo;
      LottieAnimationView lavTwo = ViewBindings.findChildViewById(rootView, id);
      if (lavTwo == null) {
        break missingId;
      }

      id = R.ViewIds.txtOK;
      TextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new FragmentDialogEmailChangedSuccessfulyBinding((ConstraintLayout) rootView,
          closeButton, contentLayout, emailLabel, animationView, messageLabel, wrongEmailButton, lavTwo, txtOK);
    }
    // The message carries the resource name of the missing id; getResourceName throws
    // Resources.NotFoundException if the id does not exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
