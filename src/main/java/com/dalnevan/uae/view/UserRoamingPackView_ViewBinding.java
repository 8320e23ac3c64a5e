/*
 * Connects UserRoamingPackView's fields to the views found under source, and wires the rates
 * button to onRatesClick. The constructor looks up each view once. unbind nulls the target first
 * so that a second call fails, then clears every field and detaches the click listener.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;

public class UserRoamingPackView_ViewBinding implements Unbinder {
    private UserRoamingPackView target;

    /**
     * Kept so unbind can remove the click listener set here.
     */
    private View ratesButton;

    @UiThread
    public UserRoamingPackView_ViewBinding(UserRoamingPackView target, View source) {
        this.target = target;

        target.chart = Utils.f(source, R.id.chart, "field 'chart'", PieChart.class);
        target.planValueLabel = Utils.f(source, R.id.label_plan_value, "field 'planValueLabel'", TextView.class);
        target.planUnitLabel = Utils.f(source, R.id.label_plan_unit, "field 'planUnitLabel'", TextView.class);
        // findRequiredView throws if the id is absent from source, so a layout without it fails at
        // bind time rather than on first use.
        target.packView = Utils.findRequiredView(source, R.id.layout_pack, "field 'packView'");
        target.noPackDataView = Utils.findRequiredView(source, R.id.layout_no_pack_data, "field 'noPackDataView'");
        target.noPackCallsView = Utils.findRequiredView(source, R.id.layout_no_pack_calls, "field 'noPackCallsView'");
        target.expiryDateLabel = Utils.f(source, R.id.label_expiry_date, "field 'expiryDateLabel'", TextView.class);
        target.validityLabel = Utils.f(source, R.id.label_validity, "field 'validityLabel'", TextView.class);
        target.homeRoamingPackView = Utils.findRequiredView(source, R.id.view_home_roaming_pack, "field 'homeRoamingPackView'");
        View view;
        view = Utils.findRequiredView(source, R.id.btn_rates, "method 'onRatesClick'");
        ratesButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do
        // not call onRatesClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRatesClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRoamingPackView target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.chart = null;
        target.planValueLabel = null;
        target.planUnitLabel = null;
        target.packView = null;
        target.noPackDataView = null;
        target.noPackCallsView = null;
        target.expiryDateLabel = null;
        target.validityLabel = null;
        target.homeRoamingPackView = null;

        // Detached so the button no longer calls into the unbound target.
        ratesButton.setOnClickListener(null);
        ratesButton = null;
    }
}
