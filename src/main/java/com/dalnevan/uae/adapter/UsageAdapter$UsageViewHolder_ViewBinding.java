/*
 * Connects the seven view fields of a usage row holder to the views of its item layout, and clears
 * all of them on unbind. The constructor resolves each id inside source. unbind takes the holder
 * out of this.target before nulling the fields, so only the first call clears them and any later
 * call throws IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginBarChart;
import com.dalnevan.uae.view.VirginLineChart;

import butterknife.internal.Utils;

public class UsageAdapter$UsageViewHolder_ViewBinding implements Unbinder {
  private UsageAdapter.UsageViewHolder target;

  @UiThread
  public UsageAdapter$UsageViewHolder_ViewBinding(UsageAdapter.UsageViewHolder target,
      View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.virgin_bar_chart, "field 'barChart'", VirginBarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.virgin_line_chart, "field 'lineChart'", VirginLineChart.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    // Both value labels must be PriceTextView instances in the layout. A missing id or a plain
    // TextView there makes the lookup throw, naming the field.
    target.usageValueLabel = Utils.findRequiredViewAsType(source, R.id.label_usage_value, "field 'usageValueLabel'", PriceTextView.class);
    target.secondaryUsageValueLabel = Utils.findRequiredViewAsType(source, R.id.label_usage_second_value, "field 'secondaryUsageValueLabel'", PriceTextView.class);
    target.expandImage = Utils.findRequiredViewAsType(source, R.id.img_expand, "field 'expandImage'", ImageView.class);
    // Only this container is bound as a plain View with no type check, since the holder just
    // toggles its visibility.
    target.spiderWebContainer = Utils.findRequiredView(source, R.id.container_spider_web, "field 'spiderWebContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageAdapter.UsageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.lineChart = null;
    target.titleLabel = null;
    target.usageValueLabel = null;
    target.secondaryUsageValueLabel = null;
    target.expandImage = null;
    target.spiderWebContainer = null;
  }
}
