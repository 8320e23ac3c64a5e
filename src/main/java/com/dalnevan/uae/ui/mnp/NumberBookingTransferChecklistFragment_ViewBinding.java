/*
 * Binds the checklist fragment's views from a root view and wires their listeners. The constructor
 * looks up each required view, assigns the fragment's fields, and keeps its own references to
 * every view it listens to. The continue button and terms label get debouncing click listeners,
 * and each of the six checkboxes gets a checked-change listener that forwards to onChecked. unbind
 * reverses this once: it clears the fragment's fields, detaches the listeners and drops the
 * references, and a second call throws.
 */
package com.dalnevan.uae.ui.mnp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingTransferChecklistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NumberBookingTransferChecklistFragment target;

  /**
   * Held here because unbind nulls the fragment's fields before it detaches listeners, so the
   * views cannot be read back from the target.
   */
  private View continueButtonView;

  private View termsLabelView;

  /**
   * The checkbox views are kept only so unbind can remove their listeners.
   */
  private View checkView1;

  private View checkView2;

  private View checkView3;

  private View checkView4;

  private View checkView5;

  private View checkView6;

  @UiThread
  public NumberBookingTransferChecklistFragment_ViewBinding(
      final NumberBookingTransferChecklistFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent; the description names the field and method that need
    // the view, for use in that failure.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so one tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_terms, "field 'termsLabel' and method 'onLegalStuffClick'");
    target.termsLabel = Utils.castView(view, R.id.label_terms, "field 'termsLabel'", TextView.class);
    termsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLegalStuffClick();
      }
    });
    // The cast to CompoundButton requires each check id to be a CompoundButton in the layout,
    // otherwise binding fails with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.check_1, "method 'onChecked'");
    checkView1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "method 'onChecked'");
    checkView2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "method 'onChecked'");
    checkView3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_4, "method 'onChecked'");
    checkView4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_5, "method 'onChecked'");
    checkView5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_6, "method 'onChecked'");
    checkView6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    // A second, typed lookup of the same ids builds the list in check_1 to check_6 order, the
    // order adjustContinueButtonState walks. Lookups that are null are filtered out of the list.
    target.confirmationChecks = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.check_1, "field 'confirmationChecks'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.check_2, "field 'confirmationChecks'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.check_3, "field 'confirmationChecks'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.check_4, "field 'confirmationChecks'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.check_5, "field 'confirmationChecks'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.check_6, "field 'confirmationChecks'", CheckBox.class));
  }

  /**
   * Order matters: the target is taken and cleared first, then its fields, then the listeners on
   * the views held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    NumberBookingTransferChecklistFragment target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With continueButton null, adjustContinueButtonState skips its work on the unbound fragment.
    target.continueButton = null;
    target.termsLabel = null;
    target.confirmationChecks = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    termsLabelView.setOnClickListener(null);
    termsLabelView = null;
    ((CompoundButton) checkView1).setOnCheckedChangeListener(null);
    checkView1 = null;
    ((CompoundButton) checkView2).setOnCheckedChangeListener(null);
    checkView2 = null;
    ((CompoundButton) checkView3).setOnCheckedChangeListener(null);
    checkView3 = null;
    ((CompoundButton) checkView4).setOnCheckedChangeListener(null);
    checkView4 = null;
    ((CompoundButton) checkView5).setOnCheckedChangeListener(null);
    checkView5 = null;
    ((CompoundButton) checkView6).setOnCheckedChangeListener(null);
    checkView6 = null;
  }
}
