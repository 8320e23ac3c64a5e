/*
 * Binds the activity_account_termination_reasons layout into typed, final fields. The layout has
 * four numbered reason radio buttons, an other-reason radio button, a radio group, and a text
 * field for the other reason inside its own container. It also has a body label, a submit button
 * and a toolbar. The inflate methods create the tree and pass it to bind. bind resolves each
 * required child by ID, stopping at the first one absent and throwing with its resource name;
 * otherwise it returns a binding whose fields all point into that one tree.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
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
import com.dalnevan.uae.view.VirginButton;

public final class ActivityTalviRexReasonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Typed as MaterialEditText from the materialedittext library, so the element under this ID must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialEditText otherReasonEditText;

  @NonNull
  public final FrameLayout otherReasonEditTextContainer;

  @NonNull
  public final RadioButton otherReasonRadioButton;

  @NonNull
  public final RadioButton reason1RadioButton;

  @NonNull
  public final RadioButton reason2RadioButton;

  @NonNull
  public final RadioButton reason3RadioButton;

  @NonNull
  public final RadioButton reason4RadioButton;

  @NonNull
  public final RadioGroup reasonsRadioGroup;

  @NonNull
  public final VirginButton submitButton;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityTalviRexReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyLabel, @NonNull MaterialEditText otherReasonEditText,
      @NonNull FrameLayout otherReasonEditTextContainer,
      @NonNull RadioButton otherReasonRadioButton, @NonNull RadioButton reason1RadioButton,
      @NonNull RadioButton reason2RadioButton, @NonNull RadioButton reason3RadioButton,
      @NonNull RadioButton reason4RadioButton, @NonNull RadioGroup reasonsRadioGroup,
      @NonNull VirginButton submitButton, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.otherReasonEditText = otherReasonEditText;
    this.otherReasonEditTextContainer = otherReasonEditTextContainer;
    this.otherReasonRadioButton = otherReasonRadioButton;
    this.reason1RadioButton = reason1RadioButton;
    this.reason2RadioButton = reason2RadioButton;
    this.reason3RadioButton = reason3RadioButton;
    this.reason4RadioButton = reason4RadioButton;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.submitButton = submitButton;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalviRexReasonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds with no parent and no attachment, leaving the caller to place getRoot in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalviRexReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done separately so
    // bind receives the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_termination_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalviRexReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Every child, including the radio group and each radio button, is searched from the root, so
    // a lookup does not depend on where the view is nested; id is updated before each search so
    // that a break reports the one that failed.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.otherReasonEditText;
      MaterialEditText otherReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEditText == null) {
        break missingId;
      }

      id = R.ViewIds.otherReasonEditTextContainer;
      FrameLayout otherReasonEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEditTextContainer == null) {
        break missingId;
      }

      id = R.ViewIds.otherReasonRadioButton;
      RadioButton otherReasonRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonRadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.reason1RadioButton;
      RadioButton reason1RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reason1RadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.reason2RadioButton;
      RadioButton reason2RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reason2RadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.reason3RadioButton;
      RadioButton reason3RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reason3RadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.reason4RadioButton;
      RadioButton reason4RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reason4RadioButton == null) {
        break missingId;
      }

      id = R.ViewIds.reasonsRadioGroup;
      RadioGroup reasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.ViewIds.submitButton;
      VirginButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivityTalviRexReasonsBinding((RelativeLayout) rootView, bodyLabel,
          otherReasonEditText, otherReasonEditTextContainer, otherReasonRadioButton,
          reason1RadioButton, reason2RadioButton, reason3RadioButton, reason4RadioButton,
          reasonsRadioGroup, submitButton, toolbarActionbar);
    }
    // For example, if reason3RadioButton is absent, the message names that ID even when
    // reason4RadioButton and later views are also missing, because the first failed lookup ends
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
