/*
 * Wraps the view tree of the view_sign_in_step_1 layout and exposes its eight required child views
 * as final fields, with the RelativeLayout root kept private behind getRoot. Both inflate
 * overloads end in bind, which can also be used on a tree inflated elsewhere. bind looks up each
 * child by id in a fixed order and either returns a fully populated binding or throws. A returned
 * instance therefore never holds a null field, and instances come only from bind because the
 * constructor is private.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ViewSignInStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGoogle;

  @NonNull
  public final Button btnNext;

  /**
   * Filled from the btn_uae_pass id, not from an id matching the field name; see bind.
   */
  @NonNull
  public final ImageButton btnBelmeTra;

  @NonNull
  public final MaterialEditText editEmail;

  @NonNull
  public final TextView joinUsLabel;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final TextView underAgeLabel;

  private ViewSignInStep1Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnGoogle, @NonNull Button btnNext, @NonNull ImageButton btnBelmeTra,
      @NonNull MaterialEditText editEmail, @NonNull TextView joinUsLabel,
      @NonNull TextView labelTerms, @NonNull TextView underAgeLabel) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnNext = btnNext;
    this.btnBelmeTra = btnBelmeTra;
    this.editEmail = editEmail;
    this.joinUsLabel = joinUsLabel;
    this.labelTerms = labelTerms;
    this.underAgeLabel = underAgeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done separately below, so the unattached and attached cases share
    // one path. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_sign_in_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInStep1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_facebook;
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.ViewIds.btn_google;
      ImageButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.ViewIds.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.btn_uae_pass;
      ImageButton btnBelmeTra = ViewBindings.findChildViewById(rootView, id);
      if (btnBelmeTra == null) {
        break missingId;
      }

      id = R.ViewIds.edit_email;
      MaterialEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.ViewIds.joinUsLabel;
      TextView joinUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinUsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_terms;
      TextView labelTerms = ViewBindings.findChildViewById(rootView, id);
      if (labelTerms == null) {
        break missingId;
      }

      id = R.ViewIds.underAgeLabel;
      TextView underAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (underAgeLabel == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a RelativeLayout. A tree with another root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new ViewSignInStep1Binding((RelativeLayout) rootView, btnFacebook, btnGoogle, btnNext,
          btnBelmeTra, editEmail, joinUsLabel, labelTerms, underAgeLabel);
    }
    // Reached only through break, with id holding the first id whose lookup returned null. For
    // example, if btn_google is absent, id is still btn_google's because the later assignments
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
