/*
 * Connects VATActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's fields and attaches text watchers, focus listeners and click listeners that forward
 * to the activity's handlers. unbind undoes this: it clears the activity's fields and detaches
 * every listener it added. unbind may run only once per binding.
 */
package com.dalnevan.uae.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;

public class VATActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private VATActivity target;
  /**
   * Views that carry listeners are kept here as well, so unbind can still detach them after it has
   * cleared the activity's fields.
   */
  private View nameEditView;
  private TextWatcher nameTextWatcher;
  private View addressEditView;
  private TextWatcher addressTextWatcher;
  private View address2EditView;
  private View vatNumberEditView;
  private TextWatcher vatNumberTextWatcher;
  private View cityEditView;
  private View vatCopyView;
  private View submitButtonView;

  @UiThread
  public VATActivity_ViewBinding(final VATActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // The description string only names what failed if the id is missing from the layout, in which
    // case the lookup throws.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'nameEdit' and method 'onNameEditChange'");
    target.nameEdit = Utils.castView(view, R.id.edit_name, "field 'nameEdit'", MaterialEditText.class);
    nameEditView = view;
    // Only onTextChanged forwards. The handler gets the full current text after each edit, and the
    // other two callbacks are left empty.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameEditChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_address_1, "field 'addressEdit', method 'validateName', and method 'onAddressEditChange'");
    target.addressEdit = Utils.castView(view, R.id.edit_address_1, "field 'addressEdit'", MaterialEditText.class);
    addressEditView = view;
    view.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View p0, boolean p1) {
            target.validateName(p0, p1);
          }
        });
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAddressEditChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_address_2, "field 'address2Edit' and method 'validateAddress'");
    target.address2Edit = Utils.castView(view, R.id.edit_address_2, "field 'address2Edit'", MaterialEditText.class);
    address2EditView = view;
    view.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View p0, boolean p1) {
            target.validateAddress(p0, p1);
          }
        });
    // The PO box field gets no listener and is only read on submit.
    target.poBoxEdit = Utils.findRequiredViewAsType(source, R.id.edit_po_box, "field 'poBoxEdit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_vat_number, "field 'vatNumberEdit' and method 'onVatNumberEditChange'");
    target.vatNumberEdit = Utils.castView(view, R.id.edit_vat_number, "field 'vatNumberEdit'", MaterialEditText.class);
    vatNumberEditView = view;
    vatNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The handler expects an Editable, so the text is cast first. A CharSequence that is not
        // Editable would make the cast fail.
        target.onVatNumberEditChange(Utils.castParam(p0, "onTextChanged", 0, "onVatNumberEditChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(vatNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_city, "field 'cityEdit' and method 'onCityEditClick'");
    target.cityEdit = Utils.castView(view, R.id.edit_city, "field 'cityEdit'", MaterialEditText.class);
    cityEditView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // opens the city picker once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onCityEditClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.label_vat_copy, "field 'vatCopy' and method 'onVatCopyClick'");
    target.vatCopy = Utils.castView(view, R.id.label_vat_copy, "field 'vatCopy'", TextView.class);
    vatCopyView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onVatCopyClick();
          }
        });
    // These labels, the switch and the container only need lookups. The switch's listener is
    // attached by the activity itself.
    target.vatNumberErrorLable = Utils.findRequiredViewAsType(source, R.id.label_error_vat_number, "field 'vatNumberErrorLable'", TextView.class);
    target.addressErrorLable = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'addressErrorLable'", TextView.class);
    target.nameErrorLable = Utils.findRequiredViewAsType(source, R.id.label_error_name, "field 'nameErrorLable'", TextView.class);
    target.cityErrorLable = Utils.findRequiredViewAsType(source, R.id.label_error_city, "field 'cityErrorLable'", TextView.class);
    target.reclaimFormSwitch = Utils.findRequiredViewAsType(source, R.id.switch_reclaim_form, "field 'reclaimFormSwitch'", GreenSwitch.class);
    target.vatReclaimFormContainer = Utils.findRequiredView(source, R.id.container_vat_reclaim_form, "field 'vatReclaimFormContainer'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSubmitClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    VATActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are cleared so it stops referring to the layout's views.
    target.toolbar = null;
    target.nameEdit = null;
    target.addressEdit = null;
    target.address2Edit = null;
    target.poBoxEdit = null;
    target.vatNumberEdit = null;
    target.cityEdit = null;
    target.vatCopy = null;
    target.vatNumberErrorLable = null;
    target.addressErrorLable = null;
    target.nameErrorLable = null;
    target.cityErrorLable = null;
    target.reclaimFormSwitch = null;
    target.vatReclaimFormContainer = null;
    target.submitButton = null;

    ((TextView) nameEditView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameEditView = null;
    addressEditView.setOnFocusChangeListener(null);
    ((TextView) addressEditView).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressEditView = null;
    address2EditView.setOnFocusChangeListener(null);
    address2EditView = null;
    ((TextView) vatNumberEditView).removeTextChangedListener(vatNumberTextWatcher);
    vatNumberTextWatcher = null;
    vatNumberEditView = null;
    cityEditView.setOnClickListener(null);
    cityEditView = null;
    vatCopyView.setOnClickListener(null);
    vatCopyView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
