/*
 * Binds the list_item_message_me layout, a LinearLayout message row with the message, date, time
 * and delivery-status labels, a read-status image, a link preview block, a progress bar and two
 * spacer views, to thirteen typed fields. inflate creates the layout, optionally attaches it to a
 * parent, then passes the root to bind. bind resolves every child by id in field order and returns
 * a binding only when all thirteen exist; the first absent id becomes a NullPointerException
 * naming it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMessageMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReadRecipe;

  @NonNull
  public final ImageView imgUrlPreviewMain;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDeliveryStatus;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelUrlPreviewDomainName;

  @NonNull
  public final TextView labelUrlPreviewTitle;

  /**
   * ContentLoadingProgressBar applies a minimum delay before showing and a minimum display time
   * before hiding, so show and hide calls on it do not change visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * bind resolves the preview image and the two preview labels directly from the root, not through
   * this container, so they are found wherever the layout nests them.
   */
  @NonNull
  public final LinearLayout urlPreviewContainer;

  @NonNull
  public final View viewNextUngrouping;

  @NonNull
  public final View viewPreUngrouping;

  /**
   * Private, so instances come only from bind, which passes the root plus the thirteen children in
   * the same order as the fields.
   */
  private ListItemMessageMeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReadRecipe, @NonNull ImageView imgUrlPreviewMain,
      @NonNull TextView labelDate, @NonNull TextView labelDeliveryStatus,
      @NonNull TextView labelMessage, @NonNull TextView labelTime,
      @NonNull TextView labelUrlPreviewDomainName, @NonNull TextView labelUrlPreviewTitle,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull LinearLayout messageContainer, @NonNull LinearLayout urlPreviewContainer,
      @NonNull View viewNextUngrouping, @NonNull View viewPreUngrouping) {
    this.rootView = rootView;
    this.imgReadRecipe = imgReadRecipe;
    this.imgUrlPreviewMain = imgUrlPreviewMain;
    this.labelDate = labelDate;
    this.labelDeliveryStatus = labelDeliveryStatus;
    this.labelMessage = labelMessage;
    this.labelTime = labelTime;
    this.labelUrlPreviewDomainName = labelUrlPreviewDomainName;
    this.labelUrlPreviewTitle = labelUrlPreviewTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.messageContainer = messageContainer;
    this.urlPreviewContainer = urlPreviewContainer;
    this.viewNextUngrouping = viewNextUngrouping;
    this.viewPreUngrouping = viewPreUngrouping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root gets no container layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params from it, while false defers
    // attaching to the addView below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_message_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, a layout missing both
    // label_message and url_preview_container reports only label_message, because the fifth lookup
    // breaks before the eleventh runs.
    missingId: {
      id = R.ViewIds.img_read_recipe;
      ImageView imgReadRecipe = ViewBindings.findChildViewById(rootView, id);
      if (imgReadRecipe == null) {
        break missingId;
      }

      id = R.ViewIds.img_url_preview_main;
      ImageView imgUrlPreviewMain = ViewBindings.findChildViewById(rootView, id);
      if (imgUrlPreviewMain == null) {
        break missingId;
      }

      id = R.ViewIds.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.ViewIds.label_delivery_status;
      TextView labelDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.ViewIds.label_url_preview_domain_name;
      TextView labelUrlPreviewDomainName = ViewBindings.findChildViewById(rootView, id);
      if (labelUrlPreviewDomainName == null) {
        break missingId;
      }

      id = R.ViewIds.label_url_preview_title;
      TextView labelUrlPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelUrlPreviewTitle == null) {
        break missingId;
      }

      id = R.ViewIds.loading_progress_bar;
      // The lookup's generic result is cast to ContentLoadingProgressBar here, so a plain
      // ProgressBar under this id throws ClassCastException instead of reaching the missing-view
      // message.
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.url_preview_container;
      LinearLayout urlPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewContainer == null) {
        break missingId;
      }

      id = R.ViewIds.view_next_ungrouping;
      View viewNextUngrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewNextUngrouping == null) {
        break missingId;
      }

      id = R.ViewIds.view_pre_ungrouping;
      View viewPreUngrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewPreUngrouping == null) {
        break missingId;
      }

      // All thirteen children were found; the root is cast to LinearLayout and passed first,
      // followed by the children in field order.
      return new ListItemMessageMeBinding((LinearLayout) rootView, imgReadRecipe, imgUrlPreviewMain,
          labelDate, labelDeliveryStatus, labelMessage, labelTime, labelUrlPreviewDomainName,
          labelUrlPreviewTitle, loadingProgressBar, messageContainer, urlPreviewContainer,
          viewNextUngrouping, viewPreUngrouping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
