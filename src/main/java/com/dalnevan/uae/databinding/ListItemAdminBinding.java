/*
 * Gives typed access to an admin message row. The row has a LinearLayout root plus eleven child
 * views: a message container, a reopen-ticket card with its title and button, an agent profile
 * image, date, time, message and warning labels, and two plain ungrouping views. inflate turns the
 * list_item_admin layout into a view tree and passes it to bind, which looks up every child in a
 * fixed order. The first lookup that returns null aborts with a NullPointerException naming that
 * resource. An instance therefore exists only when all eleven children are present.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button reopenTicketButton;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final CardView reopenTicketContainer;

  /**
   * Typed as PorterShapeImageView from the shapeimageview library. The layout must use that class
   * for img_agent_profile, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView agentProfileImage;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView reopenTicketTitleLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView warningLabel;

  /**
   * Declared as plain View, so only base View operations are available on the two ungrouping views
   * without a cast.
   */
  @NonNull
  public final View nextUngroupingView;

  @NonNull
  public final View preUngroupingView;

  /**
   * Private, so every instance comes from bind after all lookups succeeded.
   */
  private ListItemAdminBinding(@NonNull LinearLayout root, @NonNull Button reopenTicketButton,
      @NonNull LinearLayout messageContainer, @NonNull CardView reopenTicketContainer,
      @NonNull PorterShapeImageView agentProfileImage, @NonNull TextView dateLabel,
      @NonNull TextView messageLabel, @NonNull TextView reopenTicketTitleLabel,
      @NonNull TextView timeLabel, @NonNull TextView warningLabel, @NonNull View nextUngroupingView,
      @NonNull View preUngroupingView) {
    this.root = root;
    this.reopenTicketButton = reopenTicketButton;
    this.messageContainer = messageContainer;
    this.reopenTicketContainer = reopenTicketContainer;
    this.agentProfileImage = agentProfileImage;
    this.dateLabel = dateLabel;
    this.messageLabel = messageLabel;
    this.reopenTicketTitleLabel = reopenTicketTitleLabel;
    this.timeLabel = timeLabel;
    this.warningLabel = warningLabel;
    this.nextUngroupingView = nextUngroupingView;
    this.preUngroupingView = preUngroupingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no layout params from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time so the returned view is this layout's root. Attaching is
    // done separately so that bind receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_admin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdminBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value is still in scope for the error
    // message after a break.
    int id;
    missingId: {
      // Order matters only for error reporting: when several views are missing, the one checked
      // first here is the one named.
      id = R.ViewIds.btn_reopen_ticket;
      Button reopenTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (reopenTicketButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_message;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_reopen_ticket;
      CardView reopenTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (reopenTicketContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_agent_profile;
      PorterShapeImageView agentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (agentProfileImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_date;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_reopen_ticket_title;
      TextView reopenTicketTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (reopenTicketTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_warning;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_next_ungrouping;
      View nextUngroupingView = ViewBindings.findChildViewById(rootView, id);
      if (nextUngroupingView == null) {
        break missingId;
      }

      id = R.ViewIds.view_pre_ungrouping;
      View preUngroupingView = ViewBindings.findChildViewById(rootView, id);
      if (preUngroupingView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it must be a LinearLayout. Otherwise a
      // ClassCastException is thrown even though all children were found.
      return new ListItemAdminBinding((LinearLayout) rootView, reopenTicketButton, messageContainer,
          reopenTicketContainer, agentProfileImage, dateLabel, messageLabel, reopenTicketTitleLabel,
          timeLabel, warningLabel, nextUngroupingView, preUngroupingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It can itself throw
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
