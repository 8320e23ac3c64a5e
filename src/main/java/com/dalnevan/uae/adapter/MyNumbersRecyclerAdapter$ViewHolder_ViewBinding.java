/*
 * Binds the four view fields of a MyNumbersRecyclerAdapter.ViewHolder to child views of a row
 * layout and later clears them. The constructor looks up each view by id inside the given source
 * view and assigns it to the holder. unbind() nulls the same fields and drops the holder
 * reference, so each binding can be released once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class MyNumbersRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNumbersRecyclerAdapter.ViewHolder target;

  @UiThread
  public MyNumbersRecyclerAdapter$ViewHolder_ViewBinding(MyNumbersRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name is the label used in the error raised
    // when the id is not found in the layout.
    target.simImage = Utils.findRequiredViewAsType(source, R.id.image_sim, "field 'simImage'", ImageView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.label_number_name, "field 'nameLabel'", TextView.class);
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.id.label_subtitle, "field 'subtitleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNumbersRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, which is how a repeated release is
    // reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simImage = null;
    target.nameLabel = null;
    target.numberLabel = null;
    target.subtitleLabel = null;
  }
}
