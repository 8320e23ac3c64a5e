/*
 * Holds direct references to the views of one agent message row inflated from
 * R.layout.list_item_message_agent, so callers can fill it in without repeated id lookups. Either
 * inflate overload builds the row and hands it to bind, which resolves thirteen child ids in a
 * fixed order and throws on the first one that is absent. bind can also be called alone on a row
 * inflated elsewhere. Every field is final and set once in the private constructor, and only bind
 * calls that constructor, so an instance always refers to one fully resolved row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemMessageAgentBinding implements ViewBinding {
  /**
   * The row's top-level view, kept private and exposed through getRoot; it is the same view that
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PorterShapeImageView imgAgentProfile;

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

  @NonNull
  public final TextView labelWarning;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout urlPreviewContainer;

  @NonNull
  public final View viewNextUngrouping;

  @NonNull
  public final View viewPreUngrouping;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor does no checking of its own.
   */
  private ListItemMessageAgentBinding(@NonNull LinearLayout root,
      @NonNull PorterShapeImageView imgAgentProfile, @NonNull ImageView imgUrlPreviewMain,
      @NonNull TextView labelDate, @NonNull TextView labelDeliveryStatus,
      @NonNull TextView labelMessage, @NonNull TextView labelTime,
      @NonNull TextView labelUrlPreviewDomainName, @NonNull TextView labelUrlPreviewTitle,
      @NonNull TextView labelWarning, @NonNull LinearLayout messageContainer,
      @NonNull LinearLayout urlPreviewContainer, @NonNull View viewNextUngrouping,
      @NonNull View viewPreUngrouping) {
    this.root = root;
    this.imgAgentProfile = imgAgentProfile;
    this.imgUrlPreviewMain = imgUrlPreviewMain;
    this.labelDate = labelDate;
    this.labelDeliveryStatus = labelDeliveryStatus;
    this.labelMessage = labelMessage;
    this.labelTime = labelTime;
    this.labelUrlPreviewDomainName = labelUrlPreviewDomainName;
    this.labelUrlPreviewTitle = labelUrlPreviewTitle;
    this.labelWarning = labelWarning;
    this.messageContainer = messageContainer;
    this.urlPreviewContainer = urlPreviewContainer;
    this.viewNextUngrouping = viewNextUngrouping;
    this.viewPreUngrouping = viewPreUngrouping;
  }

  /**
   * Returns the view this binding was built from; nothing here attaches it, so after the
   * one-argument inflate the caller must add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent the inflater builds no LayoutParams from the root's layout_ attributes, so the
   * parent that later receives the view supplies its defaults.
   */
  @NonNull
  public static ListItemMessageAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the row itself rather than parent, which bind
    // needs to search and cast; parent still turns the row's layout_ attributes into LayoutParams.
    // Attaching is left to addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.list_item_message_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast if the layout lacks any required child, rather than leaving a null field to surface
   * later. rootView must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ListItemMessageAgentBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.ViewIds.img_agent_profile;
      // findChildViewById returns null when no descendant has the id; a view with this id but of
      // another class fails the cast at this assignment instead of reaching the null check.
      PorterShapeImageView imgAgentProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentProfile == null) {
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

      id = R.ViewIds.label_warning;
      TextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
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

      // Reached only when all thirteen lookups succeed; the argument order must match the
      // constructor's, since many parameters share the type TextView and a swap would still
      // compile.
      return new ListItemMessageAgentBinding((LinearLayout) rootView, imgAgentProfile,
          imgUrlPreviewMain, labelDate, labelDeliveryStatus, labelMessage, labelTime,
          labelUrlPreviewDomainName, labelUrlPreviewTitle, labelWarning, messageContainer,
          urlPreviewContainer, viewNextUngrouping, viewPreUngrouping);
    }
    // Example: if img_agent_profile and img_url_preview_main are found but label_date is not, id
    // still holds R.ViewIds.label_date, so the message ends with that entry's name in the
    // package:type/entry form of Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
