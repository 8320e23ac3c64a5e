/*
 * Connects a fragment to the views of its inflated layout through Butter Knife. The constructor
 * looks up each required view under source by resource id and stores the name field, the
 * age-category group and the continue button in the fragment's fields. It also attaches debounced
 * click listeners that call back into the fragment. The five views with listeners are kept here as
 * well so that unbind can detach them. unbind may run once after the constructor; a second call
 * throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingNewSimNameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private NumberBookingNewSimNameFragment target;

  /**
   * Held only so unbind can remove its listener; the same view is also assigned to the fragment's
   * continueButton.
   */
  private View viewContinue;

  private View viewRange1;

  private View viewRange2;

  private View viewRange3;

  private View viewRange4;

  @UiThread
  public NumberBookingNewSimNameFragment_ViewBinding(final NumberBookingNewSimNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.editSIMName = Utils.findRequiredViewAsType(source, R.id.edit_sim_name, "field 'editSIMName'", EditText.class);
    target.ageCategoriesGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_age_categories, "field 'ageCategoriesGroup'", RadioGroup.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without the button fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    // The four range radio buttons share one handler; castParam casts the clicked view to
    // RadioButton and throws a descriptive exception if it is some other type.
    view = Utils.findRequiredView(source, R.id.rb_range_1, "method 'onGenderSelected'");
    viewRange1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(Utils.castParam(v, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_range_2, "method 'onGenderSelected'");
    viewRange2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(Utils.castParam(v, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_range_3, "method 'onGenderSelected'");
    viewRange3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(Utils.castParam(v, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_range_4, "method 'onGenderSelected'");
    viewRange4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(Utils.castParam(v, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingNewSimNameFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first so that a repeat call takes the exception branch above.
      this.target = null;

      target.editSIMName = null;
      target.ageCategoriesGroup = null;
      target.continueButton = null;

      // Each anonymous listener captures the fragment through the final target parameter, so
      // removing the listeners stops these views from keeping it reachable.
      viewContinue.setOnClickListener(null);
      viewContinue = null;
      viewRange1.setOnClickListener(null);
      viewRange1 = null;
      viewRange2.setOnClickListener(null);
      viewRange2 = null;
      viewRange3.setOnClickListener(null);
      viewRange3 = null;
      viewRange4.setOnClickListener(null);
      viewRange4 = null;
    }
  }
}
