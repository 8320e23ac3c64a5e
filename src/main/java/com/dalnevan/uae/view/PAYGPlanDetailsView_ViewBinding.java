/*
 * ButterKnife's generated binding for PAYGPlanDetailsView: the constructor looks up each annotated
 * id under source, checks its class and writes it into the target's protected fields, and unbind
 * sets those fields back to null. It holds the target only between those two calls, so a second
 * unbind is rejected.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class PAYGPlanDetailsView_ViewBinding implements Unbinder {
  private PAYGPlanDetailsView target;

  /**
   * Must run on the UI thread; findRequiredViewAsType throws if an id is absent or its view is not
   * of the given class, naming the field in the message.
   */
  @UiThread
  public PAYGPlanDetailsView_ViewBinding(PAYGPlanDetailsView target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.booster1ValueLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_value_1, "field 'booster1ValueLabel'", TextView.class);
    target.booster1UnitLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_unit_1, "field 'booster1UnitLabel'", TextView.class);
    target.booster1PriceLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_price_1, "field 'booster1PriceLabel'", TextView.class);
    target.booster2ValueLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_value_2, "field 'booster2ValueLabel'", TextView.class);
    target.booster2UnitLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_unit_2, "field 'booster2UnitLabel'", TextView.class);
    target.booster2PriceLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_price_2, "field 'booster2PriceLabel'", TextView.class);
    target.booster3ValueLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_value_3, "field 'booster3ValueLabel'", TextView.class);
    target.booster3UnitLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_unit_3, "field 'booster3UnitLabel'", TextView.class);
    target.booster3PriceLabel = Utils.findRequiredViewAsType(source, R.id.label_booster_price_3, "field 'booster3PriceLabel'", TextView.class);
    target.rateLabel = Utils.findRequiredViewAsType(source, R.id.label_rate, "field 'rateLabel'", TextView.class);
    // This is the only field bound to a custom view class, so the layout must use DailyLimitSwitch
    // for that id.
    target.dailyLimitSwitch = Utils.findRequiredViewAsType(source, R.id.switch_daily_limit, "field 'dailyLimitSwitch'", DailyLimitSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PAYGPlanDetailsView target = this.target;
    // Clearing target first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; no listeners are removed, because this binding sets
    // none; the switch listener is added by the view itself.
    target.titleLabel = null;
    target.booster1ValueLabel = null;
    target.booster1UnitLabel = null;
    target.booster1PriceLabel = null;
    target.booster2ValueLabel = null;
    target.booster2UnitLabel = null;
    target.booster2PriceLabel = null;
    target.booster3ValueLabel = null;
    target.booster3UnitLabel = null;
    target.booster3PriceLabel = null;
    target.rateLabel = null;
    target.dailyLimitSwitch = null;
  }
}
