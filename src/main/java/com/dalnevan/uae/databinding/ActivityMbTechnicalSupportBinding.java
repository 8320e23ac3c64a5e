/*
 * Binds the activity_mb_technical_support layout: a ConstraintLayout root holding two
 * VirginButtons, a MaskedEditText, labels, images and a toolbar. inflate builds the tree and calls
 * bind, which resolves ten ids in a fixed order and stops at the first missing one with an error
 * naming it. The toolbar is handled differently from the rest: its view is passed to
 * ToolbarRedBinding.bind, and the field stores that nested binding instead of the view. Once
 * built, the binding only holds references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.MaskedEditText;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityMbTechnicalSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VirginButton btnCancel;

  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final ConstraintLayout containerEnterMobileNumber;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView keyLabel;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final MaskedEditText mobileNumberEdit;

  /**
   * Holds a ToolbarRedBinding rather than a View, so code using this field works with that
   * binding's members, not with a view directly.
   */
  @NonNull
  public final ToolbarRedBinding toolbarActionbar;

  @NonNull
  public final ImageView uaeFlagImage;

  private ActivityMbTechnicalSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirginButton btnCancel, @NonNull VirginButton btnContinue,
      @NonNull ConstraintLayout containerEnterMobileNumber, @NonNull ImageView img,
      @NonNull TextView keyLabel, @NonNull TextView lblBody, @NonNull TextView lblTitle,
      @NonNull MaskedEditText mobileNumberEdit, @NonNull ToolbarRedBinding toolbarActionbar,
      @NonNull ImageView uaeFlagImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.containerEnterMobileNumber = containerEnterMobileNumber;
    this.img = img;
    this.keyLabel = keyLabel;
    this.lblBody = lblBody;
    this.lblTitle = lblTitle;
    this.mobileNumberEdit = mobileNumberEdit;
    this.toolbarActionbar = toolbarActionbar;
    this.uaeFlagImage = uaeFlagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with false skips the addView branch; with no parent, the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout root that bind expects.
    // Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mb_technical_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbTechnicalSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      VirginButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      VirginButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Looked up like any child rather than taken from the root, so this ConstraintLayout is a
      // separate view from rootView.
      id = R.ViewIds.containerEnterMobileNumber;
      ConstraintLayout containerEnterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerEnterMobileNumber == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.keyLabel;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_body;
      TextView lblBody = ViewBindings.findChildViewById(rootView, id);
      if (lblBody == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberEdit;
      MaskedEditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      // Looked up as a plain View, so any class with this id passes; it is only handed to the
      // nested bind and is not stored itself.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      // uaeFlagImage is searched only after this call returns.
      ToolbarRedBinding binding_toolbarActionbar = ToolbarRedBinding.bind(toolbarActionbar);

      id = R.ViewIds.uaeFlagImage;
      ImageView uaeFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (uaeFlagImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; otherwise it throws
      // ClassCastException.
      return new ActivityMbTechnicalSupportBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, containerEnterMobileNumber, img, keyLabel, lblBody, lblTitle,
          mobileNumberEdit, binding_toolbarActionbar, uaeFlagImage);
    }
    // id still holds the failed lookup. For example, a missing keyLabel leaves R.ViewIds.keyLabel
    // here, and lbl_body onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
