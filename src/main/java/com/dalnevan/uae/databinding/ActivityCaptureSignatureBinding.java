/*
 * Binds the signature capture layout, with its signature pad, agreement checkbox, labels, footer,
 * two buttons and toolbar, to typed fields. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a root that already exists. bind looks up eight children by id,
 * casts the root to RelativeLayout along the way, and throws a NullPointerException naming the
 * first missing id. The same root instance is stored twice, once for getRoot and once in the
 * public rootView field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginCheckbox;

public final class ActivityCaptureSignatureBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same instance as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final VirginButton btnClear;

  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final VirginCheckbox cbAgreeToTerms;

  /**
   * Filled from the root itself, not by an id lookup, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView labelAgree;

  @NonNull
  public final TextView labelSignatureHere;

  /**
   * A nested RelativeLayout found by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Reachable only from bind, which passes the cast root as both rootLayout and rootView.
   */
  private ActivityCaptureSignatureBinding(@NonNull RelativeLayout rootLayout,
      @NonNull VirginButton btnClear, @NonNull VirginButton btnContinue,
      @NonNull VirginCheckbox cbAgreeToTerms, @NonNull RelativeLayout rootView,
      @NonNull TextView labelAgree, @NonNull TextView labelSignatureHere,
      @NonNull RelativeLayout layoutFooter, @NonNull SignaturePad signaturePad,
      @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.cbAgreeToTerms = cbAgreeToTerms;
    this.rootView = rootView;
    this.labelAgree = labelAgree;
    this.labelSignatureHere = labelSignatureHere;
    this.layoutFooter = layoutFooter;
    this.signaturePad = signaturePad;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCaptureSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than the parent, while a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_capture_signature, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the lookup that just returned null.
    missingId: {
      id = R.ViewIds.btn_clear;
      VirginButton btnClear = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      VirginButton btnContinue = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.cb_agree_to_terms;
      VirginCheckbox cbAgreeToTerms =
          (VirginCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeToTerms == null) {
        break missingId;
      }

      // Cast after the third lookup, so a wrong root type only fails here once btnClear,
      // btnContinue and cbAgreeToTerms were all found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.ViewIds.label_agree;
      TextView labelAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelAgree == null) {
        break missingId;
      }

      id = R.ViewIds.label_signature_here;
      TextView labelSignatureHere = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSignatureHere == null) {
        break missingId;
      }

      id = R.ViewIds.layout_footer;
      RelativeLayout layoutFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.ViewIds.signature_pad;
      SignaturePad signaturePad = (SignaturePad) ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast root goes in twice: as the getRoot value and as rootView_.
      return new ActivityCaptureSignatureBinding((RelativeLayout) rootView, btnClear, btnContinue,
          cbAgreeToTerms, rootView_, labelAgree, labelSignatureHere, layoutFooter, signaturePad,
          toolbarActionbar);
    }
    // For example, with no signature_pad in the layout, the first six lookups pass and the message
    // carries the resource name of R.ViewIds.signature_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
