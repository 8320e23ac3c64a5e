/*
 * Fills the thirteen view fields of ChatAdapter.MessageMeViewHolder from the item view. These are
 * the message container, two spacers, the URL preview container with its image, title and domain
 * labels, the readRecipe image, the message, date, time and delivery-status labels, and a loading
 * progress bar. ButterKnife.bind in the holder locates this class by name. Any absent id or wrong
 * widget class throws here with the quoted field name. unbind() nulls all thirteen fields and can
 * run only once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageMeViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageMeViewHolder target;

  @UiThread
  public ChatAdapter$MessageMeViewHolder_ViewBinding(ChatAdapter.MessageMeViewHolder target,
      View source) {
    this.target = target;

    target.messageContainer = Utils.findRequiredView(source, R.id.message_container, "field 'messageContainer'");
    // preunGroup and nextUngroup take the view_pre_ungrouping and view_next_ungrouping ids as
    // plain Views, matching the agent and bot rows.
    target.preunGroup = Utils.findRequiredView(source, R.id.view_pre_ungrouping, "field 'preunGroup'");
    target.nextUngroup = Utils.findRequiredView(source, R.id.view_next_ungrouping, "field 'nextUngroup'");
    target.urlPreviewContainer = Utils.findRequiredView(source, R.id.url_preview_container, "field 'urlPreviewContainer'");
    target.imgUrlPreviewMain = Utils.findRequiredViewAsType(source, R.id.img_url_preview_main, "field 'imgUrlPreviewMain'", ImageView.class);
    target.readRecipe = Utils.findRequiredViewAsType(source, R.id.img_read_recipe, "field 'readRecipe'", ImageView.class);
    target.urlPreviewTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_title, "field 'urlPreviewTitleLabel'", TextView.class);
    target.urlPreviewDomainNameLabel = Utils.findRequiredViewAsType(source, R.id.label_url_preview_domain_name, "field 'urlPreviewDomainNameLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'dateLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    // Among the text-row bindings, deliveryStatusLabel and loadingProgressBar appear only here.
    // The holder needs both to show send state and the spinner.
    target.deliveryStatusLabel = Utils.findRequiredViewAsType(source, R.id.label_delivery_status, "field 'deliveryStatusLabel'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind() into an IllegalStateException.
    this.target = null;

    target.messageContainer = null;
    target.preunGroup = null;
    target.nextUngroup = null;
    target.urlPreviewContainer = null;
    target.imgUrlPreviewMain = null;
    target.readRecipe = null;
    target.urlPreviewTitleLabel = null;
    target.urlPreviewDomainNameLabel = null;
    target.messageLabel = null;
    target.dateLabel = null;
    target.timeLabel = null;
    target.deliveryStatusLabel = null;
    target.loadingProgressBar = null;
  }
}
