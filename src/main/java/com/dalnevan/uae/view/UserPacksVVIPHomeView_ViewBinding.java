/*
 * Connects a UserPacksVVIPHomeView to its three pack views and its data toggle, and wires the
 * toggle's checked-change event to onSwitchDataChecked. unbind clears the fields, detaches that
 * listener and may run only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ButterKnifeUtils;

public class UserPacksVVIPHomeView_ViewBinding implements Unbinder {
  private UserPacksVVIPHomeView target;

  /**
   * Kept so unbind can remove the checked-change listener from the same view after the target's
   * field has been cleared.
   */
  private View switchDataView;

  @UiThread
  public UserPacksVVIPHomeView_ViewBinding(UserPacksVVIPHomeView target, View source) {
    this.target = target;

    View view;
    target.dataPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_data, "field 'dataPackView'", UserPackDetailsView.class);
    target.localPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_local, "field 'localPackView'", UserPackDetailsView.class);
    target.internationalPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_international, "field 'internationalPackView'", UserPackDetailsView.class);
    // The toggle is looked up once as a plain view for the listener and then cast to ToggleButton
    // for the field.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_switch_data, "field 'switchDataButton' and method 'onSwitchDataChecked'");
    target.switchDataButton = ButterKnifeUtils.castView(view, R.id.btn_switch_data, "field 'switchDataButton'", ToggleButton.class);
    this.switchDataView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored; the target reads the button's state in updatePacks.
        target.onSwitchDataChecked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPacksVVIPHomeView target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackView = null;
    target.localPackView = null;
    target.internationalPackView = null;
    target.switchDataButton = null;
    ((CompoundButton) this.switchDataView).setOnCheckedChangeListener(null);
    this.switchDataView = null;
  }
}
