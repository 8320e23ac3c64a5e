/*
 * Wires ChatAdapter.MessageAdminHistoryViewHolder to its layout. Three containers, the reopen
 * title and button, and the history and agent-message labels are found by id in source and stored
 * on the holder, and unbind() sets all seven to null. ButterKnife.bind in the holder locates this
 * class by name. A second unbind() throws IllegalStateException instead of clearing again.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageAdminHistoryViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageAdminHistoryViewHolder target;

  @UiThread
  public ChatAdapter$MessageAdminHistoryViewHolder_ViewBinding(ChatAdapter.MessageAdminHistoryViewHolder target,
      View source) {
    this.target = target;

    // The three container ids are fetched as plain Views without a type check, while the title,
    // button and labels must be TextView or Button. An absent id throws with the quoted field
    // name.
    target.reopenContainer = Utils.findRequiredView(source, R.id.container_reopen_ticket, "field 'reopenContainer'");
    target.reopenTicketTitle = Utils.findRequiredViewAsType(source, R.id.label_reopen_ticket_title, "field 'reopenTicketTitle'", TextView.class);
    target.reopenTicketButton = Utils.findRequiredViewAsType(source, R.id.btn_reopen_ticket, "field 'reopenTicketButton'", Button.class);
    target.historyContainer = Utils.findRequiredView(source, R.id.container_history, "field 'historyContainer'");
    target.agentMessageContainer = Utils.findRequiredView(source, R.id.container_agent_message, "field 'agentMessageContainer'");
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.label_history, "field 'historyLabel'", TextView.class);
    target.messageAgentLabel = Utils.findRequiredViewAsType(source, R.id.label_message_agent, "field 'messageAgentLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageAdminHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reopenContainer = null;
    target.reopenTicketTitle = null;
    target.reopenTicketButton = null;
    target.historyContainer = null;
    target.agentMessageContainer = null;
    target.historyLabel = null;
    target.messageAgentLabel = null;
  }
}
