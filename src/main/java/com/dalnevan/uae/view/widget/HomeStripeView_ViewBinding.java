/*
 * Connects HomeStripeView's four annotated fields to the views with matching ids under the given
 * source view, and clears them again on unbind. Each lookup fails with an error naming the field
 * if the id is absent or, for the typed fields, if the view has another type.
 */
package com.dalnevan.uae.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class HomeStripeView_ViewBinding implements Unbinder {
  private HomeStripeView target;

  @UiThread
  public HomeStripeView_ViewBinding(HomeStripeView target, View source) {
    this.target = target;

    target.iconLayout = Utils.findRequiredView(source, R.id.layout_icon, "field 'iconLayout'");
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImage'", ImageView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'descriptionLabel'", TextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.container_buttons, "field 'buttonsContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeStripeView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLayout = null;
    target.iconImage = null;
    target.descriptionLabel = null;
    target.buttonsContainer = null;
  }
}
