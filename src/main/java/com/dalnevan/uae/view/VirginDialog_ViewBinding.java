/*
 * Wires a VirginDialog to its inflated layout. The constructor looks up every bound view by id,
 * stores it in the dialog's fields and attaches debouncing click listeners that call the dialog's
 * two button handlers. ButterKnife.bind on the dialog creates this object with the window's decor
 * view as source. unbind clears the fields and listeners once and throws if called again.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VirginDialog_ViewBinding implements Unbinder {
  private VirginDialog target;

  private View rightButtonView;
  private View leftButtonView;

  @UiThread
  public VirginDialog_ViewBinding(VirginDialog target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'rightButton' and method 'onRightButtonClick'");
    target.rightButton = view;
    // The view is kept here so unbind can still detach its listener after the target's fields are
    // nulled.
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftButton' and method 'onLeftButtonClick'");
    target.leftButton = view;
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftButtonClick();
      }
    });
    target.rightLabel = Utils.findRequiredViewAsType(source, R.id.label_right, "field 'rightLabel'", TextView.class);
    target.leftLabel = Utils.findRequiredViewAsType(source, R.id.label_left, "field 'leftLabel'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'rightImg'", ImageView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.rightButton = null;
    target.leftButton = null;
    target.rightLabel = null;
    target.leftLabel = null;
    target.rightImg = null;
    target.leftImg = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
