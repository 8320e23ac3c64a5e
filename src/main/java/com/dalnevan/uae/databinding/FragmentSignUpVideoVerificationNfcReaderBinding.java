/*
 * Binds the NFC reader sign-up layout to typed fields, so callers reach its fourteen child views
 * and its root without repeated id lookups. Callers use one of the two inflate methods, which
 * build the view tree from the layout resource and hand it to bind. They can also call bind
 * directly on a tree that already exists. bind resolves each required view by id in a fixed order
 * and passes them to the private constructor only if all are found. The first id it cannot find
 * ends the method with an exception that names that id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpVideoVerificationNfcReaderBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; the same object is also
   * exposed as rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView descDotLabel1;

  @NonNull
  public final TextView descDotLabel2;

  @NonNull
  public final TextView descLabel1;

  @NonNull
  public final TextView descLabel2;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LottieAnimationView nfcAnimationView;

  @NonNull
  public final ConstraintLayout readingContainer;

  @NonNull
  public final VirginButton scanNowButton;

  /**
   * Alias of root: bind casts the very same rootView for both, so this is never a separate child
   * and is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check. Arguments are positional and several share a type, such as the six TextView parameters.
   * Reordering them here or at the call in bind would still compile but would silently swap views.
   */
  private FragmentSignUpVideoVerificationNfcReaderBinding(@NonNull ConstraintLayout root,
      @NonNull VirginButton cancelButton, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView descDotLabel1, @NonNull TextView descDotLabel2,
      @NonNull TextView descLabel1, @NonNull TextView descLabel2,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorLabel,
      @NonNull ImageView infoIcon, @NonNull LottieAnimationView nfcAnimationView,
      @NonNull ConstraintLayout readingContainer, @NonNull VirginButton scanNowButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView22,
      @NonNull TextView textView23) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
    this.descDotLabel1 = descDotLabel1;
    this.descDotLabel2 = descDotLabel2;
    this.descLabel1 = descLabel1;
    this.descLabel2 = descLabel2;
    this.errorContainer = errorContainer;
    this.errorLabel = errorLabel;
    this.infoIcon = infoIcon;
    this.nfcAnimationView = nfcAnimationView;
    this.readingContainer = readingContainer;
    this.scanNowButton = scanNowButton;
    this.rootLayout = rootLayout;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container; delegates
   * with null and false.
   */
  @NonNull
  public static FragmentSignUpVideoVerificationNfcReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets it build layout parameters suited to that parent, and the attach is then
    // done explicitly by addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_nfc_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as a fragment's view. The labelled block
   * lets every failed lookup leave through a single break to one shared error path instead of
   * repeating the throw.
   */
  @NonNull
  public static FragmentSignUpVideoVerificationNfcReaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search, so that on
    // failure it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Searches the views below rootView; null means the id is not in this tree. Lookups stop at
      // the first miss, so when several views are missing only the first in this order is
      // reported.
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_scan_now;
      VirginButton scanNowButton = ViewBindings.findChildViewById(rootView, id);
      if (scanNowButton == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.container_error;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.container_reading;
      ConstraintLayout readingContainer = ViewBindings.findChildViewById(rootView, id);
      if (readingContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label_desc_1;
      TextView descLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (descLabel1 == null) {
        break missingId;
      }

      id = R.id.label_desc_2;
      TextView descLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (descLabel2 == null) {
        break missingId;
      }

      id = R.id.label_desc_dot_1;
      TextView descDotLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (descDotLabel1 == null) {
        break missingId;
      }

      id = R.id.label_desc_dot_2;
      TextView descDotLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (descDotLabel2 == null) {
        break missingId;
      }

      id = R.id.label_error;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // The root needs no lookup because it is rootView itself. A layout whose top element is not
      // a ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.view_nfc_animation;
      LottieAnimationView nfcAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (nfcAnimationView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is passed twice, once as root
      // and once as rootLayout.
      return new FragmentSignUpVideoVerificationNfcReaderBinding((ConstraintLayout) rootView,
          cancelButton, contentContainer, descDotLabel1, descDotLabel2, descLabel1, descLabel2,
          errorContainer, errorLabel, infoIcon, nfcAnimationView, readingContainer, scanNowButton,
          rootLayout, textView22, textView23);
    }
    // Example: if btn_cancel and btn_scan_now are found but container_content is not, id still
    // holds R.id.container_content. getResourceName turns it into the full resource name, of the
    // form package:id/container_content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an absent view; the failure surfaces
    // as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
