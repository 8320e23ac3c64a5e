/*
 * Binds the single number label of a NumbersForIDAdapter.NumbersForIdViewHolder to its view in the
 * row layout and clears it again. The constructor looks the view up by id in the source view;
 * unbind() nulls the field and the holder reference.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumbersForIDAdapter$NumbersForIdViewHolder_ViewBinding implements Unbinder {
  private NumbersForIDAdapter.NumbersForIdViewHolder target;

  @UiThread
  public NumbersForIDAdapter$NumbersForIdViewHolder_ViewBinding(
      NumbersForIDAdapter.NumbersForIdViewHolder target, View source) {
    this.target = target;

    // The lookup is required; the quoted field name labels the error raised if the id is absent.
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumbersForIDAdapter.NumbersForIdViewHolder target = this.target;
    // A repeated unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberLabel = null;
  }
}
