/*
 * Wires a checklist screen's views into its fragment: it looks up the continue button, the terms
 * label and six check views in the given root, stores them on the fragment and routes their clicks
 * and check changes to fragment methods. The constructor does all the binding at once. It keeps
 * its own reference to each view that got a listener so that unbind can detach those listeners
 * later. unbind clears the fragment's fields, removes each listener it set and drops the target,
 * so it can run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment until unbind runs; a null target marks the bindings as already cleared.
 */
public class NumberBookingTransferChecklistFragment_ViewBinding implements Unbinder {
  private NumberBookingTransferChecklistFragment target;

  /**
   * These view references are kept only so that unbind can remove the listeners attached to them;
   * they are separate from the fragment's own fields.
   */
  private View continueButtonView;

  private View termsLabelView;

  /**
   * There is one reference per check view. All six forward to the same onChecked, so the fragment
   * receives only the new state, not which box changed.
   */
  private View check1View;

  private View check2View;

  private View check3View;

  private View check4View;

  private View check5View;

  private View check6View;

  @UiThread
  public NumberBookingTransferChecklistFragment_ViewBinding(
      final NumberBookingTransferChecklistFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    fragment.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onContinueButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_terms, "field 'termsLabel' and method 'onLegalStuffClick'");
    fragment.termsLabel = Utils.castView(view, R.id.label_terms, "field 'termsLabel'", TextView.class);
    termsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the continue handler, this one is not given the clicked view.
        fragment.onLegalStuffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_1, "method 'onChecked'");
    check1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "method 'onChecked'");
    check2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "method 'onChecked'");
    check3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_4, "method 'onChecked'");
    check4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_5, "method 'onChecked'");
    check5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_6, "method 'onChecked'");
    check6View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onChecked(isChecked);
      }
    });
    // The same six views are looked up again, this time cast to CheckBox, and gathered in order
    // check_1 to check_6 into the fragment's list. listFilteringNull drops null entries, but
    // findRequiredViewAsType throws rather than return null.
    fragment.confirmationChecks = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.check_1, "field 'confirmationChecks'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_2, "field 'confirmationChecks'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_3, "field 'confirmationChecks'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_4, "field 'confirmationChecks'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_5, "field 'confirmationChecks'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_6, "field 'confirmationChecks'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingTransferChecklistFragment fragment = target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    fragment.continueButton = null;
    fragment.termsLabel = null;
    fragment.confirmationChecks = null;
    // Removing the listeners stops the views from reaching the fragment, which the anonymous
    // listener classes capture.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    termsLabelView.setOnClickListener(null);
    termsLabelView = null;
    ((CompoundButton) check1View).setOnCheckedChangeListener(null);
    check1View = null;
    ((CompoundButton) check2View).setOnCheckedChangeListener(null);
    check2View = null;
    ((CompoundButton) check3View).setOnCheckedChangeListener(null);
    check3View = null;
    ((CompoundButton) check4View).setOnCheckedChangeListener(null);
    check4View = null;
    ((CompoundButton) check5View).setOnCheckedChangeListener(null);
    check5View = null;
    ((CompoundButton) check6View).setOnCheckedChangeListener(null);
    check6View = null;
  }
}
