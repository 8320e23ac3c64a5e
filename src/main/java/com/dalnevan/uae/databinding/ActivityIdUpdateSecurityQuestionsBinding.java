/*
 * Binds the security-questions screen layout to typed view fields. inflate loads the layout and
 * passes its root to bind. bind looks up each required child by ID and hands them all to the
 * private constructor. The binding holds the root plus seven looked-up children; rootContainer is
 * the root itself rather than a separate child. If a lookup fails, bind stops at that view and
 * throws with its resource name, so a partly filled binding is never returned.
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

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.MaskedEditText;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityIdUpdateSecurityQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attemptsRemainingLabel;

  /**
   * Not looked up by ID: bind fills this with the root view, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final MaskedEditText dobEditText;

  @NonNull
  public final MaskedEditText idDigitsEditText;

  @NonNull
  public final TextView invalidDoBLabel;

  @NonNull
  public final TextView invalidEIDLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityIdUpdateSecurityQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attemptsRemainingLabel, @NonNull RelativeLayout rootContainer,
      @NonNull VirginButton continueButton, @NonNull MaskedEditText dobEditText,
      @NonNull MaskedEditText idDigitsEditText, @NonNull TextView invalidDoBLabel,
      @NonNull TextView invalidEIDLabel, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.attemptsRemainingLabel = attemptsRemainingLabel;
    this.rootContainer = rootContainer;
    this.continueButton = continueButton;
    this.dobEditText = dobEditText;
    this.idDigitsEditText = idDigitsEditText;
    this.invalidDoBLabel = invalidDoBLabel;
    this.invalidEIDLabel = invalidEIDLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdUpdateSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdUpdateSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching is requested. With attach set, inflate would
    // return the parent instead of the layout root. The parent, when given, only supplies layout
    // params here, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.activity_id_update_security_questions, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdUpdateSecurityQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call, leaving id
    // set to the ID that failed.
    missingId: {
      id = R.ViewIds.attemptsRemainingLabel;
      // A view that exists under this ID but has another type fails with ClassCastException at
      // this assignment, rather than being reported as missing.
      TextView attemptsRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (attemptsRemainingLabel == null) {
        break missingId;
      }

      // The root is reused as rootContainer. This cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.dobEditText;
      MaskedEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.ViewIds.idDigitsEditText;
      MaskedEditText idDigitsEditText = ViewBindings.findChildViewById(rootView, id);
      if (idDigitsEditText == null) {
        break missingId;
      }

      id = R.ViewIds.invalidDoBLabel;
      TextView invalidDoBLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidDoBLabel == null) {
        break missingId;
      }

      id = R.ViewIds.invalidEIDLabel;
      TextView invalidEIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidEIDLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityIdUpdateSecurityQuestionsBinding((RelativeLayout) rootView,
          attemptsRemainingLabel, rootContainer, continueButton, dobEditText, idDigitsEditText,
          invalidDoBLabel, invalidEIDLabel, toolbarActionbar);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if only the
    // dobEditText lookup returned null, id still holds R.ViewIds.dobEditText, and that is the name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
