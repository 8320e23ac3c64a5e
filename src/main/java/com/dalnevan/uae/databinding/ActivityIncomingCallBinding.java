/*
 * Binds the incoming-call screen: a ConstraintLayout root with accept and decline frames, caller
 * name and status labels, and a circular profile image. inflate loads the layout and passes its
 * root to bind. bind finds the five children by ID and builds the binding, or throws naming the
 * first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleImageView;

public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout rather than a Button, so click listeners for accepting go on this frame.
   * btnDecline below is the same.
   */
  @NonNull
  public final FrameLayout btnAccept;

  @NonNull
  public final FrameLayout btnDecline;

  @NonNull
  public final TextView callerNameLabel;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView statusLabel;

  /**
   * btnAccept and btnDecline share a type, as do the two TextViews. Swapping either pair in the
   * call from bind would compile but wire the wrong views.
   */
  private ActivityIncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAccept, @NonNull FrameLayout btnDecline,
      @NonNull TextView callerNameLabel, @NonNull CircleImageView profileImage,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.callerNameLabel = callerNameLabel;
    this.profileImage = profileImage;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not the parent, goes to bind. A requested
    // attach is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If btn_accept and statusLabel are both absent, only btn_accept
      // is reported, since the first null exits the block.
      id = R.ViewIds.btn_accept;
      FrameLayout btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.ViewIds.btn_decline;
      FrameLayout btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.ViewIds.callerNameLabel;
      TextView callerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (callerNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.profileImage;
      // A profileImage view of any class other than CircleImageView or a subclass fails here with
      // ClassCastException, not with the missing-view error.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.ViewIds.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new ActivityIncomingCallBinding((ConstraintLayout) rootView, btnAccept, btnDecline,
          callerNameLabel, profileImage, statusLabel);
    }
    // id holds the ID whose lookup returned null. Its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
