/*
 * Connects the title and radio button fields of an
 * OtherPaymentOptionAdapter.OtherPaymentOptionViewHolder to views in its row layout and releases
 * them. The constructor assigns each field from d_2.f, given the source view, the view id, a field
 * description and the expected view type. unbind() nulls both fields and the holder reference, so
 * release works once per binding.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.d_2;

public class OtherPaymentOptionAdapter$OtherPaymentOptionViewHolder_ViewBinding implements Unbinder {
  private OtherPaymentOptionAdapter.OtherPaymentOptionViewHolder target;

  @UiThread
  public OtherPaymentOptionAdapter$OtherPaymentOptionViewHolder_ViewBinding(
      OtherPaymentOptionAdapter.OtherPaymentOptionViewHolder target, View source) {
    this.target = target;

    target.optionTitle = d_2.f(source, R.id.title_option, "field 'optionTitle'", TextView.class);
    target.optionRadioButton = d_2.f(source, R.id.radio_option, "field 'optionRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaymentOptionAdapter.OtherPaymentOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call hit the null check above and throw.
    this.target = null;

    target.optionTitle = null;
    target.optionRadioButton = null;
  }
}
