/*
 * Gives typed access to eleven views of the activity_qr_identification layout under a
 * RelativeLayout root: text views, buttons, an ImageView, two LinearLayouts and a RelativeLayout.
 * Both inflate overloads end in bind, which finds each view by id and calls the private
 * constructor only once all eleven are found. Lookup order differs from field and constructor
 * order, so when several views are missing, the exception names the first one in lookup order.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityQrIdentificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnHelp;

  /**
   * Declared fourth here but looked up eighth in bind, after label_email.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout iphoneDeliveryInfo;

  @NonNull
  public final TextView labelActivation;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Parameters follow field order, so container is passed fourth here even though bind finds it
   * eighth.
   */
  private ActivityQrIdentificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyLabel, @NonNull Button btnContinue, @NonNull Button btnHelp,
      @NonNull LinearLayout container, @NonNull ImageView imgQrCode, @NonNull LinearLayout iphoneDeliveryInfo,
      @NonNull TextView labelActivation, @NonNull TextView labelEmail, @NonNull RelativeLayout rlHeaderView, @NonNull TextView titleLabel,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.btnContinue = btnContinue;
    this.btnHelp = btnHelp;
    this.container = container;
    this.imgQrCode = imgQrCode;
    this.iphoneDeliveryInfo = iphoneDeliveryInfo;
    this.labelActivation = labelActivation;
    this.labelEmail = labelEmail;
    this.rlHeaderView = rlHeaderView;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root detached.
   */
  @NonNull
  public static ActivityQrIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the return value is the new root. addView then attaches it
   * only when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityQrIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrIdentificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The eleven lookups run in field order; the first null stops the block, so later views are not
    // checked.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_delivery_info;
      LinearLayout iphoneDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (iphoneDeliveryInfo == null) {
        break missingId;
      }

      id = R.ViewIds.label_activation;
      TextView labelActivation = ViewBindings.findChildViewById(rootView, id);
      if (labelActivation == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      // Checked after label_email rather than in field order. If container and rl_header_view are
      // both absent, the break happens here, so the message names container and the last three
      // lookups are skipped.
      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header_view;
      RelativeLayout rlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderView == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityQrIdentificationBinding((RelativeLayout) rootView, bodyLabel, btnContinue,
          btnHelp, container, imgQrCode, iphoneDeliveryInfo, labelActivation, labelEmail, rlHeaderView,
          titleLabel, toolbarActionbar);
    }
    // Resolves whichever id was written last before the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
