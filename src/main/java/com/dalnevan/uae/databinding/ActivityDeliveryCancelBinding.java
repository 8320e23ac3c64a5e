/*
 * Binds the activity_delivery_cancel layout's button, MaterialEditText, header label, RadioGroup
 * and toolbar to typed fields on an object rooted at a RelativeLayout. The inflate methods produce
 * the view tree and hand it to bind. Bind finds each required id in order and either builds the
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ActivityDeliveryCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelDelivery;

  @NonNull
  public final MaterialEditText etOtherReason;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final RadioGroup reasonsGroup;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityDeliveryCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelDelivery, @NonNull MaterialEditText etOtherReason,
      @NonNull TextView labelHeader, @NonNull RadioGroup reasonsGroup,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnCancelDelivery = btnCancelDelivery;
    this.etOtherReason = etOtherReason;
    this.labelHeader = labelHeader;
    this.reasonsGroup = reasonsGroup;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. When attachToParent is true, addView
    // below is called on the parent, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_delivery_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryCancelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Declaring id before the label keeps it in scope for the throw after the block, which runs
    // only when a break skipped the return.
    missingId: {
      id = R.ViewIds.btn_cancel_delivery;
      Button btnCancelDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.et_other_reason;
      MaterialEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.ViewIds.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.ViewIds.rg_reasons;
      // The field name reasonsGroup does not match its id rg_reasons, so a search by one will not
      // find the other.
      RadioGroup reasonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsGroup == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDeliveryCancelBinding((RelativeLayout) rootView, btnCancelDelivery,
          etOtherReason, labelHeader, reasonsGroup, toolbarActionbar);
    }
    // Only the first absent view is reported. If both et_other_reason and rg_reasons are missing,
    // the button check passes, the edit text check breaks, and the message names et_other_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
