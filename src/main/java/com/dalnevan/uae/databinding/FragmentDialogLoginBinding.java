/*
 * Binds the fragment_dialog_login layout, a ConstraintLayout root holding a close image, a
 * container, a create-account button, an email field, a password field and a title. bind resolves
 * six children by id in a fixed order and also exposes the root a second time as contentLayout.
 * The first missing child stops binding with a NullPointerException naming that id. Both inflate
 * overloads finish in bind, and the fields never change afterwards.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

public final class FragmentDialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayoutCompat constraintContainer;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final VirginPasswordEditText passwordEdit;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleLabel;

  private FragmentDialogLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeButton,
      @NonNull final LinearLayoutCompat constraintContainer,
      @NonNull final Button createAccountButton, @NonNull final MaterialEditText emailEdit,
      @NonNull final VirginPasswordEditText passwordEdit,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView titleLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintContainer = constraintContainer;
    this.createAccountButton = createAccountButton;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.contentLayout = contentLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attachment, when asked for, happens through
    // addView, so this method can pass the root, not the parent, to bind.
    final View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout10;
      // The lookup returns whatever view carries the id constraintLayout10 and the assignment
      // casts it, so that view must be a LinearLayoutCompat or a subclass of it.
      LinearLayoutCompat constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.ViewIds.creatAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.ViewIds.emailEdit;
      MaterialEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.ViewIds.passwordEdit;
      VirginPasswordEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // Reusing the root as contentLayout needs no lookup, so this step cannot report a missing id
      // and leaves id unchanged. A root that is not a ConstraintLayout throws ClassCastException
      // here, before titleLabel is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FragmentDialogLoginBinding((ConstraintLayout) rootView, closeButton,
          constraintContainer, createAccountButton, emailEdit, passwordEdit, contentLayout,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
