/*
 * Connects VoucherConfirmationFragment to its layout. The constructor looks up each view by id,
 * casts it into the fragment's fields, and sets debounced click listeners that call
 * onDidYouKnowLabelClick and onOkButtonClicked. unbind undoes all of this and may run only once
 * per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VoucherConfirmationFragment_ViewBinding implements Unbinder {
  private VoucherConfirmationFragment target;

  /**
   * The clickable views are kept here, apart from the fragment fields, so that unbind can remove
   * their listeners. The OK button has no fragment field at all.
   */
  private View didYouKnowDescLabelView;

  private View okButtonView;

  @UiThread
  public VoucherConfirmationFragment_ViewBinding(VoucherConfirmationFragment target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalanceIntegerPart = Utils.findRequiredViewAsType(source, R.id.tv_balance_integer, "field 'tvBalanceIntegerPart'", TextView.class);
    target.tvBalanceFloatPart = Utils.findRequiredViewAsType(source, R.id.tv_balance_fraction, "field 'tvBalanceFloatPart'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without this
    // label fails at bind time.
    view = Utils.findRequiredView(source, R.id.label_did_you_know_desc, "field 'didYouKnowDescLabel' and method 'onDidYouKnowLabelClick'");
    target.didYouKnowDescLabel = Utils.castView(view, R.id.label_did_you_know_desc, "field 'didYouKnowDescLabel'", TextView.class);
    didYouKnowDescLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDidYouKnowLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkButtonClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override @CallSuper
  public void unbind() {
    VoucherConfirmationFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvBalanceIntegerPart = null;
    target.tvBalanceFloatPart = null;
    target.didYouKnowDescLabel = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the fragment.
    didYouKnowDescLabelView.setOnClickListener(null);
    didYouKnowDescLabelView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
