/*
 * Wires the four text labels of the brand row's holder to views found by id in the inflated row,
 * and clears them again on unbind. The constructor needs the inflated row view as source. Unbind
 * works once: it nulls the stored holder, and a second call throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NavigationAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private NavigationAdapter.BrandViewHolder target;

  @UiThread
  public NavigationAdapter$BrandViewHolder_ViewBinding(NavigationAdapter.BrandViewHolder target,
      View source) {
    this.target = target;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up as soon as the holder is created.
    target.titleLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.myAccountLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.myAccountLabel, "field 'myAccountLabel'", TextView.class);
    target.accountStatusLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.accountStatusLabel, "field 'accountStatusLabel'", TextView.class);
    target.idUpdateStatusLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.idUpdateStatusLabel, "field 'idUpdateStatusLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLabel = null;
    target.myAccountLabel = null;
    target.accountStatusLabel = null;
    target.idUpdateStatusLabel = null;
  }
}
