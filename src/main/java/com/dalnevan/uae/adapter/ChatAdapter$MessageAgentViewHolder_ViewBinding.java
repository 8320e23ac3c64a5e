/*
 * Resolves the twelve views of ChatAdapter.MessageAgentViewHolder inside its item view and stores
 * them on the holder. These are the message container, two spacers, the URL preview container with
 * its image, title and domain labels, the message, date, time and warning labels, and the agent
 * profile image. ButterKnife.bind in the holder reaches this class through its name. unbind()
 * clears all twelve fields and throws IllegalStateException if it runs again.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageAgentViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageAgentViewHolder target;

  @UiThread
  public ChatAdapter$MessageAgentViewHolder_ViewBinding(ChatAdapter.MessageAgentViewHolder target,
      View source) {
    this.target = target;

    // The container id here is message_container, which is not the container_message id used by
    // the admin row binding.
    target.messageContainer = Utils.findRequiredView(source, R.id.message_container, "field 'messageContainer'");
    target.preUngroup = Utils.findRequiredView(source, R.id.view_pre_ungrouping, "field 'preUngroup'");
    target.nextUngroup = Utils.findRequiredView(source, R.id.view_next_ungrouping, "field 'nextUngroup'");
    target.urlPreviewContainer = Utils.findRequiredView(source, R.id.url_preview_container, "field 'urlPreviewContainer'");
    // The preview image and the profile image only need to be ImageView, while the labels must be
    // TextView. An absent id throws with the field name.
    target.imgUrlPreviewMain = Utils.findRequiredViewAsType(source, R.id.img_url_preview_main, "field 'imgUrlPreviewMain'", ImageView.class);
    target.urlPreviewTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_title, "field 'urlPreviewTitleLabel'", TextView.class);
    target.urlPreviewDomainNameLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_domain_name, "field 'urlPreviewDomainNameLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'dateLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    target.warningLabel = Utils.findRequiredViewAsType(source, R.id.label_warning, "field 'warningLabel'", TextView.class);
    target.agentProfileImage = Utils.findRequiredViewAsType(source, R.id.img_agent_profile, "field 'agentProfileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageAgentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder's fields drops its references to the item views.
    this.target = null;

    target.messageContainer = null;
    target.preUngroup = null;
    target.nextUngroup = null;
    target.urlPreviewContainer = null;
    target.imgUrlPreviewMain = null;
    target.urlPreviewTitleLabel = null;
    target.urlPreviewDomainNameLabel = null;
    target.messageLabel = null;
    target.dateLabel = null;
    target.timeLabel = null;
    target.warningLabel = null;
    target.agentProfileImage = null;
  }
}
