/*
 * Gives typed access to the eight required views of the coverage-issue form: two spinners, a
 * free-text field, a location image and label, two buttons and an inner LinearLayout. The inflate
 * overloads create the view tree and defer to bind, which resolves each view by ID in declaration
 * order. bind builds the binding only when all eight are present; otherwise it throws an exception
 * carrying the first absent ID's resource name. The root must be a ScrollView, since bind casts it
 * to that type before constructing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentHelpCoverageIssuesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button changeLocationButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText otherProblemEdit;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView problemLocationLabel;

  /**
   * Resolved from the ID named root, but it is a LinearLayout found among the scroll view's
   * descendants, not rootView itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Spinner problemDescriptionSpinner;

  @NonNull
  public final Spinner problemTypeSpinner;

  private FragmentHelpCoverageIssuesBinding(@NonNull ScrollView rootView,
      @NonNull Button changeLocationButton, @NonNull Button submitButton,
      @NonNull EditText otherProblemEdit, @NonNull ImageView locationImage,
      @NonNull TextView problemLocationLabel, @NonNull LinearLayout rootLayout,
      @NonNull Spinner problemDescriptionSpinner, @NonNull Spinner problemTypeSpinner) {
    this.rootView = rootView;
    this.changeLocationButton = changeLocationButton;
    this.submitButton = submitButton;
    this.otherProblemEdit = otherProblemEdit;
    this.locationImage = locationImage;
    this.problemLocationLabel = problemLocationLabel;
    this.rootLayout = rootLayout;
    this.problemDescriptionSpinner = problemDescriptionSpinner;
    this.problemTypeSpinner = problemTypeSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCoverageIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCoverageIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the root's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_help_coverage_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCoverageIssuesBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Field names differ from their IDs (changeLocationButton is looked up as
    // btn_change_location), so a missing-view message shows the ID name, not the field name. If
    // only btn_submit is absent, the first lookup succeeds, the second breaks out, and the message
    // names btn_submit.
    missingId: {
      id = R.ViewIds.btn_change_location;
      Button changeLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.edit_other_problem;
      EditText otherProblemEdit = ViewBindings.findChildViewById(rootView, id);
      if (otherProblemEdit == null) {
        break missingId;
      }

      id = R.ViewIds.img_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_problem_location;
      TextView problemLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemLocationLabel == null) {
        break missingId;
      }

      id = R.ViewIds.root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_problem_description;
      Spinner problemDescriptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionSpinner == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_problem_type;
      // Each lookup's result is assigned to a concrete widget type. If the view under an ID is of
      // another class, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      Spinner problemTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeSpinner == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every @NonNull field is
      // satisfied.
      return new FragmentHelpCoverageIssuesBinding((ScrollView) rootView, changeLocationButton,
          submitButton, otherProblemEdit, locationImage, problemLocationLabel, rootLayout,
          problemDescriptionSpinner, problemTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
