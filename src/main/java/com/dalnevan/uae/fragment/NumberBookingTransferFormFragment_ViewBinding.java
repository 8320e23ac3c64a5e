/*
 * Connects the fragment's annotated fields and handlers to the views of its inflated layout and
 * removes that wiring again on unbind. The constructor looks up each required view and stores it
 * in the fragment's field or in a private holder here. It then attaches listeners that forward
 * events to the fragment's handler methods. unbind nulls both sides and detaches those listeners,
 * and can run only once.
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberBookingTransferFormFragment_ViewBinding implements Unbinder {
  private NumberBookingTransferFormFragment target;

  /**
   * These holders exist so unbind can remove listeners; the operator images and the label have no
   * field on the fragment at all.
   */
  private View jaldeRioCheckView;

  private View jaldeRioLabelView;

  private View operatorEtisalatView;

  private View operatorDuView;

  private View continueButtonView;

  @UiThread
  public NumberBookingTransferFormFragment_ViewBinding(final NumberBookingTransferFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.headerLabel = Utils.f(source, R.ViewId.label_form_header, "field 'headerLabel'", TextView.class);
    target.phoneNumberEdit = Utils.f(source, R.ViewId.edit_phone_number, "field 'phoneNumberEdit'", MaterialEditText.class);
    target.operatorRequirementTitle = Utils.f(source, R.ViewId.label_requirement_2_title, "field 'operatorRequirementTitle'", TextView.class);
    // One lookup serves both the haveJaldeRio field and the onChecked listener, so the checkbox
    // gets a single binding.
    view = Utils.findRequiredView(source, R.ViewId.check_emirates_id, "field 'haveJaldeRio' and method 'onChecked'");
    target.haveJaldeRio = Utils.castView(view, R.ViewId.check_emirates_id, "field 'haveJaldeRio'", CheckBox.class);
    jaldeRioCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.ViewId.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap on
    // continue is handled once rather than starting two verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueButtonClick(clicked);
      }
    });
    // Only stored, with no listener attached, so unbind just nulls this field.
    target.mnpWarningLayout = Utils.findRequiredView(source, R.ViewId.layout_mnp_warning, "field 'mnpWarningLayout'");
    // Both operator images forward the clicked view to the same onOperatorClick, which reads its
    // id to tell them apart.
    view = Utils.findRequiredView(source, R.ViewId.img_operator_du, "method 'onOperatorClick'");
    operatorDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperatorClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.img_operator_etisalat, "method 'onOperatorClick'");
    operatorEtisalatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperatorClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.label_emirates_id, "method 'onHaveJaldeRioLabelClick'");
    jaldeRioLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHaveJaldeRioLabelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingTransferFormFragment target = this.target;
    // Clearing target first makes a second call fail here rather than dereferencing view holders
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabel = null;
    target.phoneNumberEdit = null;
    target.operatorRequirementTitle = null;
    target.haveJaldeRio = null;
    target.continueButton = null;
    target.mnpWarningLayout = null;

    ((CompoundButton) jaldeRioCheckView).setOnCheckedChangeListener(null);
    jaldeRioCheckView = null;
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
