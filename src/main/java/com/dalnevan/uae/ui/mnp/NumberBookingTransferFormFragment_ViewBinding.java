/*
 * Attaches the fragment's annotated fields and handlers to views from its layout, then detaches
 * them in unbind. A missing view makes each required lookup throw, naming the field or method it
 * was meant for. Each view that gets a listener is kept in its own field so unbind can remove that
 * listener later.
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberBookingTransferFormFragment_ViewBinding implements Unbinder {
  private NumberBookingTransferFormFragment target;

  private View checkJaldeRioView;

  private View continueButtonView;

  private View operatorDuView;

  private View operatorEtisalatView;

  private View jaldeRioLabelView;

  /**
   * Must run on the UI thread. The checkbox uses a plain checked-change listener, while the
   * button, the two operator images and the label use debounced click listeners.
   */
  @UiThread
  public NumberBookingTransferFormFragment_ViewBinding(final NumberBookingTransferFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.label_form_header, "field 'headerLabel'", TextView.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'phoneNumberEdit'", MaterialEditText.class);
    target.operatorRequirementTitle = Utils.findRequiredViewAsType(source, R.id.label_requirement_2_title, "field 'operatorRequirementTitle'", TextView.class);
    // A single lookup serves both the field and the onChecked handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.check_emirates_id, "field 'haveJaldeRio' and method 'onChecked'");
    target.haveJaldeRio = Utils.castView(view, R.id.check_emirates_id, "field 'haveJaldeRio'", CheckBox.class);
    checkJaldeRioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // Debouncing drops repeated taps that come in quick succession, which keeps one tap from
    // starting two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButtonClick(v);
      }
    });
    // Bound only as a field; the fragment shows or hides this warning itself and adds no listener.
    target.mnpWarningLayout = Utils.findRequiredView(source, R.id.layout_mnp_warning, "field 'mnpWarningLayout'");
    view = Utils.findRequiredView(source, R.id.img_operator_du, "method 'onOperatorClick'");
    operatorDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOperatorClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_operator_etisalat, "method 'onOperatorClick'");
    operatorEtisalatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOperatorClick(v);
      }
    });
    // The label is wired only to its handler, which toggles the checkbox; there is no field for
    // it.
    view = Utils.findRequiredView(source, R.id.label_emirates_id, "method 'onHaveJaldeRioLabelClick'");
    jaldeRioLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHaveJaldeRioLabelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingTransferFormFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a second call to unbind hits the check above and throws.
    this.target = null;

    target.headerLabel = null;
    target.phoneNumberEdit = null;
    target.operatorRequirementTitle = null;
    target.haveJaldeRio = null;
    target.continueButton = null;
    target.mnpWarningLayout = null;

    ((CompoundButton) checkJaldeRioView).setOnCheckedChangeListener(null);
    // Listeners are removed before the references are dropped, so these views can no longer call
    // into a fragment that has released its views.
    checkJaldeRioView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    operatorDuView.setOnClickListener(null);
    operatorDuView = null;
    operatorEtisalatView.setOnClickListener(null);
    operatorEtisalatView = null;
    jaldeRioLabelView.setOnClickListener(null);
    jaldeRioLabelView = null;
  }
}
