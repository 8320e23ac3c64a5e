/*
 * Gives the invitation-sent confirmation dialog typed access to its invitation link label and its
 * view-group, share-link and copy-link buttons. Both inflate overloads end in bind, which finds
 * the four views in that order under a FrameLayout root and builds the binding only when none is
 * missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnevan.uae.R;

/**
 * Binds the views of R.layout.fragment_group_invitation_sent_confirmation; bind throws instead of building a binding with a null
 * field.
 */
public final class GroupInvitationSentConfirmDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView invitationLinkText;

  @NonNull
  public final Button viewGroupButton;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final Button copyLinkButton;

  /**
   * Private, so the null checks in bind stand behind every NonNull field.
   */
  private GroupInvitationSentConfirmDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView invitationLinkText, @NonNull Button viewGroupButton, @NonNull Button shareLinkButton, @NonNull Button copyLinkButton) {
    this.rootView = rootView;
    this.invitationLinkText = invitationLinkText;
    this.viewGroupButton = viewGroupButton;
    this.shareLinkButton = shareLinkButton;
    this.copyLinkButton = copyLinkButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInvitationSentConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from the layout file are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInvitationSentConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than parent,
    // which is what bind needs. addView attaches the view later and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_invitation_sent_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInvitationSentConfirmDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.invitationLinkText;
      TextView invitationLinkText = ViewBindings.findChildViewById(rootView, id);
      if (invitationLinkText == null) {
        break missingId;
      }

      // Only reached once invitationLinkText is found; a null here leaves id on viewGroupButton
      // and skips the share and copy lookups.
      id = R.ViewIds.viewGroupButton;
      Button viewGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupButton == null) {
        break missingId;
      }

      id = R.ViewIds.shareLinkButton;
      Button shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.ViewIds.copyLinkButton;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, matching the type getRoot returns.
      return new GroupInvitationSentConfirmDialogFragmentBinding((FrameLayout) rootView, invitationLinkText, viewGroupButton, shareLinkButton, copyLinkButton);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
