/*
 * Binds the eighteen child views of the row inflated from R.layout.list_item_message_bot: the same
 * thirteen views as the agent message row, plus a yes and a no button, their CardView and
 * LinearLayout containers, and a questions container. inflate creates the row and calls bind,
 * which resolves every id in a fixed order and either builds the binding through the private
 * constructor or throws naming the first absent view. All fields are final, so one instance refers
 * to one inflated row for its whole life.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemMessageBotBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, and it is the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Typed CardView, so the view with this id in the layout must be a CardView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CardView buttonsContainer;

  @NonNull
  public final LinearLayout containerBtn;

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
  public final LinearLayout questionsContainer;

  @NonNull
  public final LinearLayout urlPreviewContainer;

  @NonNull
  public final View viewNextUngrouping;

  @NonNull
  public final View viewPreUngrouping;

  /**
   * Nineteen parameters, many sharing the types TextView or LinearLayout, so the compiler cannot
   * catch swapped arguments; bind must pass them in exactly this order.
   */
  private ListItemMessageBotBinding(@NonNull LinearLayout root, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull CardView buttonsContainer,
      @NonNull LinearLayout containerBtn, @NonNull PorterShapeImageView imgAgentProfile,
      @NonNull ImageView imgUrlPreviewMain, @NonNull TextView labelDate,
      @NonNull TextView labelDeliveryStatus, @NonNull TextView labelMessage,
      @NonNull TextView labelTime, @NonNull TextView labelUrlPreviewDomainName,
      @NonNull TextView labelUrlPreviewTitle, @NonNull TextView labelWarning,
      @NonNull LinearLayout messageContainer, @NonNull LinearLayout questionsContainer,
      @NonNull LinearLayout urlPreviewContainer, @NonNull View viewNextUngrouping,
      @NonNull View viewPreUngrouping) {
    this.root = root;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonsContainer = buttonsContainer;
    this.containerBtn = containerBtn;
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
    this.questionsContainer = questionsContainer;
    this.urlPreviewContainer = urlPreviewContainer;
    this.viewNextUngrouping = viewNextUngrouping;
    this.viewPreUngrouping = viewPreUngrouping;
  }

  /**
   * Returns the root without attaching it anywhere; after the one-argument inflate the caller must
   * add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A null parent means the root's layout_ attributes produce no LayoutParams, so the parent that
   * later receives the row supplies defaults.
   */
  @NonNull
  public static ListItemMessageBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row rather than parent, which bind must search
    // and cast; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_message_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id the error names when several views are missing; each call walks
   * the view tree again, so a binding is worth keeping per row.
   */
  @NonNull
  public static ListItemMessageBotBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.ViewIds.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.ViewIds.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // This id and questionsContainer are camel case while the others are snake case; renaming
      // either in the layout means changing its lookup here too.
      id = R.ViewIds.buttonsContainer;
      CardView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_btn;
      LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.ViewIds.img_agent_profile;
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

      // Must be a LinearLayout; a view of another class under this id fails the cast at this
      // assignment instead of reaching the null check.
      id = R.ViewIds.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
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

      // Reached only after all eighteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ListItemMessageBotBinding((LinearLayout) rootView, btnNo, btnYes, buttonsContainer,
          containerBtn, imgAgentProfile, imgUrlPreviewMain, labelDate, labelDeliveryStatus,
          labelMessage, labelTime, labelUrlPreviewDomainName, labelUrlPreviewTitle, labelWarning,
          messageContainer, questionsContainer, urlPreviewContainer, viewNextUngrouping,
          viewPreUngrouping);
    }
    // Example: if btn_no and btn_yes exist but buttonsContainer does not, id still holds
    // R.ViewIds.buttonsContainer, so the message is the prefix followed by that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
