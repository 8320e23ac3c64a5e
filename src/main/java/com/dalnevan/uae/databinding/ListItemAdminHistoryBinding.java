/*
 * Holds typed references to one admin history row. The root is a RelativeLayout holding ten
 * required children: a history container and label, an agent message container, a profile image,
 * message and time labels, a message container, and a reopen-ticket card with title and button.
 * Both inflate overloads build the list_item_admin_history layout and defer to bind, which
 * resolves the children in a fixed order. A missing child stops bind with a NullPointerException
 * carrying that child's resource name. Every field of a constructed instance is therefore
 * non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemAdminHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Several ids used here, such as btn_reopen_ticket, container_reopen_ticket, img_agent_profile,
   * label_reopen_ticket_title and label_time, also appear in the admin row binding. Lookups are
   * confined to this row's root view.
   */
  @NonNull
  public final Button reopenTicketButton;

  @NonNull
  public final ConstraintLayout agentMessageContainer;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final CardView reopenTicketContainer;

  @NonNull
  public final PorterShapeImageView agentProfileImage;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView agentMessageLabel;

  @NonNull
  public final TextView reopenTicketTitleLabel;

  @NonNull
  public final TextView timeLabel;

  /**
   * Looked up by message_container, which is a different id from the container_message used by the
   * admin row binding.
   */
  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListItemAdminHistoryBinding(@NonNull RelativeLayout root,
      @NonNull Button reopenTicketButton, @NonNull ConstraintLayout agentMessageContainer,
      @NonNull LinearLayout historyContainer, @NonNull CardView reopenTicketContainer,
      @NonNull PorterShapeImageView agentProfileImage, @NonNull TextView historyLabel,
      @NonNull TextView agentMessageLabel, @NonNull TextView reopenTicketTitleLabel,
      @NonNull TextView timeLabel, @NonNull LinearLayout messageContainer) {
    this.root = root;
    this.reopenTicketButton = reopenTicketButton;
    this.agentMessageContainer = agentMessageContainer;
    this.historyContainer = historyContainer;
    this.reopenTicketContainer = reopenTicketContainer;
    this.agentProfileImage = agentProfileImage;
    this.historyLabel = historyLabel;
    this.agentMessageLabel = agentMessageLabel;
    this.reopenTicketTitleLabel = reopenTicketTitleLabel;
    this.timeLabel = timeLabel;
    this.messageContainer = messageContainer;
  }

  /**
   * Returns the RelativeLayout root, which is the view a caller adds to a list or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemAdminHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdminHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root without changing what inflate returns.
    View root = inflater.inflate(R.layout.list_item_admin_history, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdminHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the failing resource, and only a pass with no missing views reaches
    // the return inside.
    missingId: {
      id = R.ViewIds.btn_reopen_ticket;
      Button reopenTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (reopenTicketButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_agent_message;
      // A different class at container_agent_message makes this generic assignment throw
      // ClassCastException rather than return null.
      ConstraintLayout agentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentMessageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_history;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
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

      id = R.ViewIds.label_history;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_message_agent;
      TextView agentMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentMessageLabel == null) {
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

      id = R.ViewIds.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching getRoot's return type.
      return new ListItemAdminHistoryBinding((RelativeLayout) rootView, reopenTicketButton,
          agentMessageContainer, historyContainer, reopenTicketContainer, agentProfileImage,
          historyLabel, agentMessageLabel, reopenTicketTitleLabel, timeLabel, messageContainer);
    }
    // Uses the root view's resources to name the missing id, so the message shows a readable
    // resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
