/*
 * Binds the nine child views of ChartDetailsView by id, with type checks, and clears them all in
 * unbind. No click listeners are set, because tab clicks are wired by ChartDetailsView itself.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChartDetailsView_ViewBinding implements Unbinder {
    private ChartDetailsView target;

    @UiThread
    public ChartDetailsView_ViewBinding(ChartDetailsView target, View source) {
        this.target = target;

        // Each lookup throws if view_chart_details lacks the id or if the view there is not the
        // expected type.
        target.typeTabsView = Utils.findRequiredViewAsType(source, R.id.tabs_types, "field 'typeTabsView'", TabsView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.lastUpdateLabel = Utils.findRequiredViewAsType(source, R.id.label_last_update, "field 'lastUpdateLabel'", TextView.class);
        target.maxUsageValueLabel = Utils.findRequiredViewAsType(source, R.id.label_max_usage_value, "field 'maxUsageValueLabel'", TextView.class);
        target.halfUsageValueLabel = Utils.findRequiredViewAsType(source, R.id.label_half_usage_value, "field 'halfUsageValueLabel'", TextView.class);
        // The spider web container is bound as a plain View, since only its visibility is changed.
        target.spiderWebContainer = Utils.findRequiredView(source, R.id.container_spider_web, "field 'spiderWebContainer'");
        target.usageValueLabel = Utils.findRequiredViewAsType(source, R.id.label_usage_value, "field 'usageValueLabel'", PriceTextView.class);
        // Both charts are bound because setChartDetails switches between them on every call.
        target.barChar = Utils.findRequiredViewAsType(source, R.id.virgin_bar_chart, "field 'barChar'", VirginBarChart.class);
        target.linearChart = Utils.findRequiredViewAsType(source, R.id.virgin_linear_chart, "field 'linearChart'", VirginLineChart.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChartDetailsView target = this.target;
        // Clearing target on the first unbind makes a second call fail here rather than null the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves no bound child views in ChartDetailsView after unbind.
        target.typeTabsView = null;
        target.titleLabel = null;
        target.lastUpdateLabel = null;
        target.maxUsageValueLabel = null;
        target.halfUsageValueLabel = null;
        target.spiderWebContainer = null;
        target.usageValueLabel = null;
        target.barChar = null;
        target.linearChart = null;
    }
}
