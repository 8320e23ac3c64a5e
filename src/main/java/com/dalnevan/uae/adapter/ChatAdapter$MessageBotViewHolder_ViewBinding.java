/*
 * Connects the sixteen view fields of ChatAdapter.MessageBotViewHolder to the inflated bot-message
 * layout. These are containers, spacers, URL preview views, the message, date, time and warning
 * labels, two buttons and the agent profile image. The constructor finds each view by id in source
 * and fails on the first one that is absent or of the wrong type. unbind() nulls every field and
 * then refuses further calls. ButterKnife.bind in the holder reaches this class through the
 * holder's name.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageBotViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageBotViewHolder target;

  @UiThread
  public ChatAdapter$MessageBotViewHolder_ViewBinding(ChatAdapter.MessageBotViewHolder target,
      View source) {
    this.target = target;

    target.messageContainer = Utils.findRequiredView(source, R.id.message_container, "field 'messageContainer'");
    // questionsContainer must be a LinearLayout because the holder adds and removes child labels
    // on it at bind time. messageContainer, the spacers and the preview container are plain Views.
    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questionsContainer, "field 'questionsContainer'", LinearLayout.class);
    target.preUngroup = Utils.findRequiredView(source, R.id.view_pre_ungrouping, "field 'preUngroup'");
    target.nextUngroup = Utils.findRequiredView(source, R.id.view_next_ungrouping, "field 'nextUngroup'");
    target.urlPreviewContainer = Utils.findRequiredView(source, R.id.url_preview_container, "field 'urlPreviewContainer'");
    target.imgUrlPreviewMain = Utils.findRequiredViewAsType(source, R.id.img_url_preview_main, "field 'imgUrlPreviewMain'", ImageView.class);
    target.urlPreviewTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_title, "field 'urlPreviewTitleLabel'", TextView.class);
    target.urlPreviewDomainNameLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_domain_name, "field 'urlPreviewDomainNameLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'dateLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    // closeChateButton comes from id btn_yes and chatWithAgentButton from btn_no, the same ids the
    // inquiry-closure row uses for its yes and no buttons.
    target.closeChateButton = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'closeChateButton'", Button.class);
    target.chatWithAgentButton = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'chatWithAgentButton'", Button.class);
    // buttonsContainer is taken as a plain View, because the holder only toggles its visibility.
    target.buttonsContainer = Utils.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsContainer'");
    target.warningLabel = Utils.findRequiredViewAsType(source, R.id.label_warning, "field 'warningLabel'", TextView.class);
    target.agentProfileImage = Utils.findRequiredViewAsType(source, R.id.img_agent_profile, "field 'agentProfileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageBotViewHolder target = this.target;
    // target is read into a local and then cleared, so a second unbind() throws here rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContainer = null;
    target.questionsContainer = null;
    target.preUngroup = null;
    target.nextUngroup = null;
    target.urlPreviewContainer = null;
    target.imgUrlPreviewMain = null;
    target.urlPreviewTitleLabel = null;
    target.urlPreviewDomainNameLabel = null;
    target.messageLabel = null;
    target.dateLabel = null;
    target.timeLabel = null;
    target.closeChateButton = null;
    target.chatWithAgentButton = null;
    target.buttonsContainer = null;
    target.warningLabel = null;
    target.agentProfileImage = null;
  }
}
