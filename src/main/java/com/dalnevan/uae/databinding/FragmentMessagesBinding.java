/*
 * Holds typed references to the views of the fragment_messages layout so callers can use them
 * without doing their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id and stops at the first one that is absent. A binding
 * is therefore either created with all ten views or not created at all, and its fields never
 * change after construction.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every public field below is a
   * descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final FragmentContainerView closeTicketFragmentView;

  @NonNull
  public final LinearLayout closedContainer;

  @NonNull
  public final CardView leaveNewMessageButton;

  @NonNull
  public final LinearLayout openContainer;

  @NonNull
  public final TextView openLabel;

  @NonNull
  public final FragmentContainerView openTicketFragmentView;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView tvLeaveMsg;

  @NonNull
  public final LinearLayout viewNoConversationPlaceholder;

  /**
   * Private, so bind is the only way to get an instance, which guarantees that no field is ever
   * null.
   */
  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView closeLabel,
      @NonNull FragmentContainerView closeTicketFragmentView, @NonNull LinearLayout closedContainer,
      @NonNull CardView leaveNewMessageButton, @NonNull LinearLayout openContainer,
      @NonNull TextView openLabel, @NonNull FragmentContainerView openTicketFragmentView,
      @NonNull FrameLayout progressView, @NonNull TextView tvLeaveMsg,
      @NonNull LinearLayout viewNoConversationPlaceholder) {
    this.rootView = rootView;
    this.closeLabel = closeLabel;
    this.closeTicketFragmentView = closeTicketFragmentView;
    this.closedContainer = closedContainer;
    this.leaveNewMessageButton = leaveNewMessageButton;
    this.openContainer = openContainer;
    this.openLabel = openLabel;
    this.openTicketFragmentView = openTicketFragmentView;
    this.progressView = progressView;
    this.tvLeaveMsg = tvLeaveMsg;
    this.viewNoConversationPlaceholder = viewNoConversationPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it but still return the layout's own root. Asking it to attach would return the
    // parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical field-name order, which decides which view gets reported: if
    // both openLabel and progressView are absent, only openLabel is named. The normal path returns
    // inside the block, so code after it runs only through a break.
    missingId: {
      id = R.ViewIds.closeLabel;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.closeTicketFragmentView;
      FragmentContainerView closeTicketFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (closeTicketFragmentView == null) {
        break missingId;
      }

      id = R.ViewIds.closedContainer;
      LinearLayout closedContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.leaveNewMessageButton;
      CardView leaveNewMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveNewMessageButton == null) {
        break missingId;
      }

      id = R.ViewIds.openContainer;
      LinearLayout openContainer = ViewBindings.findChildViewById(rootView, id);
      if (openContainer == null) {
        break missingId;
      }

      id = R.ViewIds.openLabel;
      TextView openLabel = ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.ViewIds.openTicketFragmentView;
      FragmentContainerView openTicketFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (openTicketFragmentView == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The layout id is tv_leave_msg while the field is tvLeaveMsg, so search the layout file by
      // the id name.
      id = R.ViewIds.tv_leave_msg;
      TextView tvLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMsg == null) {
        break missingId;
      }

      id = R.ViewIds.viewNoConversationPlaceholder;
      LinearLayout viewNoConversationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewNoConversationPlaceholder == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view exception below.
      return new FragmentMessagesBinding((LinearLayout) rootView, closeLabel,
          closeTicketFragmentView, closedContainer, leaveNewMessageButton, openContainer,
          openLabel, openTicketFragmentView, progressView, tvLeaveMsg,
          viewNoConversationPlaceholder);
    }
    // getResourceName gives the qualified form package:type/entry, so a missing closedContainer
    // yields a message ending in id/closedContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
