/*
 * Binds the activity_number_change_transfer_signature layout: a continue button, two labels, a
 * SignaturePad view, the toolbar, and contentLayout, which is the root itself. inflate builds the
 * tree and passes the root to bind, which looks up the five id-based children in order and builds
 * the binding only if all are found. The first one missing is reported by resource name in a
 * NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;

public final class ActivityNumberChangeTransferSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final TextView signatureHereLabel;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind after every lookup succeeded; contentLayout and rootLayout are the
   * same RelativeLayout.
   */
  private ActivityNumberChangeTransferSignatureBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button continueButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView agreeLabel, @NonNull TextView signatureHereLabel,
      @NonNull SignaturePad signaturePad, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.agreeLabel = agreeLabel;
    this.signatureHereLabel = signatureHereLabel;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNumberChangeTransferSignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeTransferSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; parent, if non-null, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_number_change_transfer_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a failed lookup leaves an attached root
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeTransferSignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // A break here skips construction, so no partial binding is ever returned.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Root reused as contentLayout without an id; a root of another type throws
      // ClassCastException here, after only the button lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.label_agree;
      TextView agreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (agreeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_signature_here;
      TextView signatureHereLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureHereLabel == null) {
        break missingId;
      }

      id = R.ViewIds.signature_pad;
      // The result type comes from this variable, so a view with this id that is not a
      // SignaturePad throws ClassCastException rather than breaking out.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNumberChangeTransferSignatureBinding((RelativeLayout) rootView, continueButton,
          contentLayout, agreeLabel, signatureHereLabel, signaturePad, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
