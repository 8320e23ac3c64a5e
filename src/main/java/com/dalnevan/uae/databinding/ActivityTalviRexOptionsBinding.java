/*
 * Binds the activity_account_termination_options layout into typed, final fields. The layout has
 * an immediate and a scheduled choice, each with a radio button, row layout, separator and title,
 * plus a continue button, a note label and a toolbar. inflate builds the tree and passes it to
 * bind. bind resolves every required child by ID in a fixed order, then either returns the binding
 * or throws with the resource name of the first ID not found. The root is stored twice, as
 * rootView and as container.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityTalviRexOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final AppCompatRadioButton immediateOptionButton;

  @NonNull
  public final RelativeLayout immediateOptionLayout;

  @NonNull
  public final View immediateOptionSeparator;

  @NonNull
  public final TextView immediateOptionTitleLabel;

  /**
   * The ScrollView found under the ID named rootView; it is a descendant of the root, not the root
   * held in the private rootView field.
   */
  @NonNull
  public final ScrollView rootView1;

  @NonNull
  public final AppCompatRadioButton scheduledOptionButton;

  @NonNull
  public final RelativeLayout scheduledOptionLayout;

  @NonNull
  public final View scheduledOptionSeparator;

  @NonNull
  public final TextView scheduledOptionTitleLabel;

  @NonNull
  public final TextView scheduledTerminationNoteLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityTalviRexOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull VirginButton continueButton,
      @NonNull AppCompatRadioButton immediateOptionButton,
      @NonNull RelativeLayout immediateOptionLayout, @NonNull View immediateOptionSeparator,
      @NonNull TextView immediateOptionTitleLabel, @NonNull ScrollView rootView1,
      @NonNull AppCompatRadioButton scheduledOptionButton,
      @NonNull RelativeLayout scheduledOptionLayout, @NonNull View scheduledOptionSeparator,
      @NonNull TextView scheduledOptionTitleLabel, @NonNull TextView scheduledTerminationNoteLabel,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.container = container;
    this.continueButton = continueButton;
    this.immediateOptionButton = immediateOptionButton;
    this.immediateOptionLayout = immediateOptionLayout;
    this.immediateOptionSeparator = immediateOptionSeparator;
    this.immediateOptionTitleLabel = immediateOptionTitleLabel;
    this.rootView1 = rootView1;
    this.scheduledOptionButton = scheduledOptionButton;
    this.scheduledOptionLayout = scheduledOptionLayout;
    this.scheduledOptionSeparator = scheduledOptionSeparator;
    this.scheduledOptionTitleLabel = scheduledOptionTitleLabel;
    this.scheduledTerminationNoteLabel = scheduledTerminationNoteLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalviRexOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalviRexOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params, and attaching happens separately so bind
    // receives the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_termination_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalviRexOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to RelativeLayout, not a looked-up child, so it needs no null
      // check and can never take the missing-ID path; a root of another type fails here with a
      // ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The immediate group is looked up in the order button, row, separator, title, then the
      // rootView ScrollView, then the same four for the scheduled group, so a missing view in the
      // immediate group is reported before any in the scheduled one.
      id = R.ViewIds.immediateOptionButton;
      AppCompatRadioButton immediateOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionButton == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionLayout;
      RelativeLayout immediateOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionSeparator;
      View immediateOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionTitleLabel;
      TextView immediateOptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionTitleLabel == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so although this ID is named
      // rootView, the result is a ScrollView inside the tree and never the root itself.
      id = R.ViewIds.rootView;
      ScrollView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionButton;
      AppCompatRadioButton scheduledOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionButton == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionLayout;
      RelativeLayout scheduledOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionSeparator;
      View scheduledOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionTitleLabel;
      TextView scheduledOptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledTerminationNoteLabel;
      TextView scheduledTerminationNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationNoteLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root is cast again and passed first, so the private rootView, container and getRoot
      // all refer to the same object.
      return new ActivityTalviRexOptionsBinding((RelativeLayout) rootView, container,
          continueButton, immediateOptionButton, immediateOptionLayout, immediateOptionSeparator,
          immediateOptionTitleLabel, rootView1, scheduledOptionButton, scheduledOptionLayout,
          scheduledOptionSeparator, scheduledOptionTitleLabel, scheduledTerminationNoteLabel,
          toolbarActionbar);
    }
    // id holds the ID assigned just before the failed lookup, for example
    // scheduledTerminationNoteLabel when every earlier view exists but that label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
