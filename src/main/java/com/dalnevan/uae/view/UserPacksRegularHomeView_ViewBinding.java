/*
 * Connects UserPacksRegularHomeView's fields to views in its inflated layout and routes the
 * toggle's checked changes to onSwitchDataChecked. The listener is a
 * CompoundButton.OnCheckedChangeListener with no debouncing, so it also fires on programmatic
 * setChecked changes. unbind nulls the fields, then detaches the listener through its own saved
 * reference. A second unbind throws IllegalStateException.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class UserPacksRegularHomeView_ViewBinding implements Unbinder {
  private UserPacksRegularHomeView target;

  /**
   * Kept because unbind nulls target.switchDataButton before it detaches the listener and still
   * needs this view.
   */
  private View switchDataView;

  @UiThread
  public UserPacksRegularHomeView_ViewBinding(final UserPacksRegularHomeView target, View source) {
    this.target = target;

    target.packsPriceView = Utils.findRequiredViewAsType(source, R.id.view_packs_price, "field 'packsPriceView'", UserPacksPriceHomeView.class);
    target.dataPackView = Utils.findRequiredViewAsType(source, R.id.view_pack_data, "field 'dataPackView'", UserPackDetailsView.class);
    target.localPackView = Utils.findRequiredViewAsType(source, R.id.view_pack_local, "field 'localPackView'", UserPackDetailsView.class);
    target.internationalPackView = Utils.findRequiredViewAsType(source, R.id.view_pack_international, "field 'internationalPackView'", UserPackDetailsView.class);
    View view;
    // The description names the field and the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_switch_data, "field 'switchDataButton' and method 'onSwitchDataChecked'");
    target.switchDataButton = Utils.castView(view, R.id.btn_switch_data, "field 'switchDataButton'", ToggleButton.class);
    switchDataView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSwitchDataChecked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPacksRegularHomeView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packsPriceView = null;
    target.dataPackView = null;
    target.localPackView = null;
    target.internationalPackView = null;
    target.switchDataButton = null;

    ((CompoundButton) switchDataView).setOnCheckedChangeListener(null);
    switchDataView = null;
  }
}
