/*
 * Connects a HelpCenterCoverageIssuesFragment to its view tree. It looks up the root, both
 * spinners, the location label, the free-text field and the submit button and stores them on the
 * fragment. It then routes spinner selections, text edits and clicks to the fragment's handler
 * methods. Each view with a listener is also kept here, along with the text watcher instance, so
 * unbind can detach the listeners after clearing the fragment's fields. unbind is allowed once; a
 * second call throws IllegalStateException.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpCenterCoverageIssuesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private HelpCenterCoverageIssuesFragment target;

  private View typesSpinnerView;

  private View descriptionSpinnerView;

  private View otherProblemView;

  /**
   * Kept because removeTextChangedListener needs the exact instance that was added, and a new
   * watcher would not match it.
   */
  private TextWatcher otherProblemWatcher;

  private View submitButtonView;

  /**
   * The change-location button has no matching fragment field, so this is its only reference.
   */
  private View changeLocationView;

  @UiThread
  public HelpCenterCoverageIssuesFragment_ViewBinding(final HelpCenterCoverageIssuesFragment target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.ViewIds.root, "field 'root'");
    View typesSpinner;
    typesSpinner = Utils.findRequiredView(source, R.ViewIds.spinner_problem_type, "field 'typesSpinner' and method 'onSpinnersChange'");
    target.typesSpinner = Utils.castView(typesSpinner, R.ViewIds.spinner_problem_type, "field 'typesSpinner'", Spinner.class);
    this.typesSpinnerView = typesSpinner;
    ((AdapterView<?>) typesSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        target.onSpinnersChange();
      }

      @Override
      public void onNothingSelected(android.widget.AdapterView<?> parent) {
      }
    });
    View descriptionSpinner;
    descriptionSpinner = Utils.findRequiredView(source, R.ViewIds.spinner_problem_description, "field 'descriptionSpinner' and method 'onSpinnersChange'");
    target.descriptionSpinner = Utils.castView(descriptionSpinner, R.ViewIds.spinner_problem_description, "field 'descriptionSpinner'", Spinner.class);
    this.descriptionSpinnerView = descriptionSpinner;
    ((AdapterView<?>) descriptionSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        target.onSpinnersChange();
      }

      @Override
      public void onNothingSelected(android.widget.AdapterView<?> parent) {
      }
    });
    target.locationLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_problem_location, "field 'locationLabel'", TextView.class);
    View otherProblem;
    otherProblem = Utils.findRequiredView(source, R.ViewIds.edit_other_problem, "field 'otherProblemEdit' and method 'onOtherTextChange'");
    target.otherProblemEdit = Utils.castView(otherProblem, R.ViewIds.edit_other_problem, "field 'otherProblemEdit'", TextView.class);
    this.otherProblemView = otherProblem;
    // Only onTextChanged forwards, so validation runs on every edit of the free-text field.
    otherProblemWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onOtherTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) otherProblem).addTextChangedListener(otherProblemWatcher);
    View submitButton;
    submitButton = Utils.findRequiredView(source, R.ViewIds.btn_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(submitButton, R.ViewIds.btn_submit, "field 'submitButton'", Button.class);
    this.submitButtonView = submitButton;
    // Debounced so a burst of taps on submit reaches onSubmitClick once rather than enqueuing
    // several reports.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    View changeLocation;
    changeLocation = Utils.findRequiredView(source, R.ViewIds.btn_change_location, "method 'onChangeLocationClick'");
    this.changeLocationView = changeLocation;
    changeLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangeLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterCoverageIssuesFragment target = this.target;
    // Fails fast on a second call, before the listener view fields, already nulled by the first
    // call, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.typesSpinner = null;
    target.descriptionSpinner = null;
    target.locationLabel = null;
    target.otherProblemEdit = null;
    target.submitButton = null;

    ((AdapterView<?>) typesSpinnerView).setOnItemSelectedListener(null);
    typesSpinnerView = null;
    ((AdapterView<?>) descriptionSpinnerView).setOnItemSelectedListener(null);
    descriptionSpinnerView = null;
    ((TextView) otherProblemView).removeTextChangedListener(otherProblemWatcher);
    otherProblemWatcher = null;
    otherProblemView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
  }
}
