/*
 * Wraps one inflated signature-capture layout and exposes its buttons, checkbox, labels, footer
 * and signature pad as typed final fields. The inflate overloads create the view tree and hand it
 * to bind. bind looks up every required child, casts each one, and passes them all to the private
 * constructor. bind can also be called on a tree inflated elsewhere. Once built, the instance only
 * holds these references and never reassigns them.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginCheckbox;

/**
 * Typed handle onto the views of fragment_belmetra_signature_capture. Field names differ from their
 * IDs, for example clearButton from btn_clear and agreeCheckbox from cb_agree_to_terms. Renaming a
 * field therefore leaves the layout untouched.
 */
public final class FragmentBelmetraSignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton clearButton;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final VirginCheckbox agreeCheckbox;

  /**
   * Not a looked-up child: bind fills this with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout signatureContainer;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final TextView signatureHereLabel;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Can sit at any depth below the root, because findChildViewById searches the whole subtree of
   * each direct child.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private FragmentBelmetraSignatureCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton clearButton, @NonNull VirginButton continueButton,
      @NonNull VirginCheckbox agreeCheckbox, @NonNull RelativeLayout signatureContainer,
      @NonNull TextView agreeLabel, @NonNull TextView signatureHereLabel,
      @NonNull RelativeLayout footerLayout, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.agreeCheckbox = agreeCheckbox;
    this.signatureContainer = signatureContainer;
    this.agreeLabel = agreeLabel;
    this.signatureHereLabel = signatureHereLabel;
    this.footerLayout = footerLayout;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root without
    // attaching it. Attaching happens separately so that inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_belmetra_signature_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraSignatureCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_clear;
      // findChildViewById is generic, so a view with this ID but a different class throws
      // ClassCastException at this assignment instead of reaching the null check.
      VirginButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.cb_agree_to_terms;
      VirginCheckbox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      // The root is cast here, after three lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException before the remaining four children are checked.
      RelativeLayout signatureContainer = (RelativeLayout) rootView;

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

      id = R.ViewIds.layout_footer;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as signatureContainer.
      return new FragmentBelmetraSignatureCaptureBinding((RelativeLayout) rootView, clearButton,
          continueButton, agreeCheckbox, signatureContainer, agreeLabel, signatureHereLabel,
          footerLayout, signaturePad);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. For
    // example, if btn_clear and btn_continue are found but cb_agree_to_terms is not, the message
    // names cb_agree_to_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
