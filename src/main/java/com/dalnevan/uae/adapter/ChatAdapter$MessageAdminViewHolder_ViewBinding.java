/*
 * Attaches the eleven view fields of ChatAdapter.MessageAdminViewHolder to views found by id in
 * the item layout. These are the message, date, time and warning labels, two spacer views, the
 * message and reopen-ticket containers, the reopen button and title, and the profile image. The
 * holder's ButterKnife.bind call finds this class by name, and unbind() nulls every field and
 * marks the binding cleared. Each lookup throws when its id is absent, so the layout inflated for
 * the admin row type must contain all eleven.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageAdminViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageAdminViewHolder target;

  @UiThread
  public ChatAdapter$MessageAdminViewHolder_ViewBinding(ChatAdapter.MessageAdminViewHolder target,
      View source) {
    this.target = target;

    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'dateLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    target.warningLabel = Utils.findRequiredViewAsType(source, R.id.label_warning, "field 'warningLabel'", TextView.class);
    // preunGroup, nextunGroup and both containers are plain Views with no class check. The other
    // seven must match TextView, Button or ImageView.
    target.preunGroup = Utils.findRequiredView(source, R.id.view_pre_ungrouping, "field 'preunGroup'");
    target.nextunGroup = Utils.findRequiredView(source, R.id.view_next_ungrouping, "field 'nextunGroup'");
    target.messageContainer = Utils.findRequiredView(source, R.id.container_message, "field 'messageContainer'");
    target.reopenTicketContainer = Utils.findRequiredView(source, R.id.container_reopen_ticket, "field 'reopenTicketContainer'");
    target.reopenTicketButton = Utils.findRequiredViewAsType(source, R.id.btn_reopen_ticket, "field 'reopenTicketButton'", Button.class);
    target.reopenTicketTitle = Utils.findRequiredViewAsType(source, R.id.label_reopen_ticket_title, "field 'reopenTicketTitle'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.img_agent_profile, "field 'profileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageAdminViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw at the check above instead
    // of running again.
    this.target = null;

    target.messageLabel = null;
    target.dateLabel = null;
    target.timeLabel = null;
    target.warningLabel = null;
    target.preunGroup = null;
    target.nextunGroup = null;
    target.messageContainer = null;
    target.reopenTicketContainer = null;
    target.reopenTicketButton = null;
    target.reopenTicketTitle = null;
    target.profileImage = null;
  }
}
