/*
 * Fills IconBoxView's title, description and promotion labels and its icon image from d_2 calls
 * given the source view, each resource id and the expected class, and clears those fields in
 * unbind. No tap handlers are attached, so unbind only nulls the four fields. A second unbind
 * throws IllegalStateException, because target is already null.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import h.d_2;

public class IconBoxView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null marks the bindings as released.
   */
  private IconBoxView target;

  @UiThread
  public IconBoxView_ViewBinding(IconBoxView target, View source) {
    this.target = target;

    target.titleLabel = d_2.f(source, R.ViewId.label_title, "field 'titleLabel'", TextView.class);
    target.descriptionLabel = d_2.f(source, R.ViewId.label_description, "field 'descriptionLabel'", TextView.class);
    target.promotionLabel = d_2.f(source, R.ViewId.label_promotion, "field 'promotionLabel'", TextView.class);
    target.iconImage = d_2.f(source, R.ViewId.img_icon, "field 'iconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconBoxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.descriptionLabel = null;
    target.promotionLabel = null;
    target.iconImage = null;
  }
}
