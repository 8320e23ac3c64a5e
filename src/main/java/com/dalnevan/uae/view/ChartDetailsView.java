/*
 * Shows one usage category over a period: a title, the total, the time since the last update, and
 * a bar chart or a line chart of the data points. setChartDetails is the entry point. It records
 * the category and period, sets up VOICE/SMS tabs for categories that are not data, and picks the
 * chart by point count. A tab click swaps VOICE and SMS in the stored category's value and reports
 * the new category to the TabSelectListener, which is expected to reload. The max and half labels
 * show the largest data point and half of it, each with its own unit.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.ChartItem;
import com.dalnevan.uae.model.UsageChartDetails;
import com.dalnevan.uae.model.UsageEntry;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartDetailsView extends RelativeLayout {

    @BindView(R.id.tabs_types)
    protected TabsView typeTabsView;
    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_last_update)
    protected TextView lastUpdateLabel;
    @BindView(R.id.label_max_usage_value)
    protected TextView maxUsageValueLabel;
    @BindView(R.id.label_half_usage_value)
    protected TextView halfUsageValueLabel;
    @BindView(R.id.container_spider_web)
    protected View spiderWebContainer;

    @BindView(R.id.label_usage_value)
    protected PriceTextView usageValueLabel;
    @BindView(R.id.virgin_bar_chart)
    protected VirginBarChart barChar;
    @BindView(R.id.virgin_linear_chart)
    protected VirginLineChart linearChart;

    /**
     * Set by setChartDetails and changed by onTabClick; buildUsageSummary formats amounts and
     * units for it.
     */
    private UsageCategory selectedType;
    private DatePeriod selectedPeriod;
    private TabSelectListener tabSelectListener;
    /**
     * True for any period other than CUSTOM.
     */
    private boolean notCustom;

    public ChartDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //region Init
    void init() {
        inflate(getContext(), R.layout.view_chart_details, this);
        ButterKnife.bind(this);
    }
    //endregion

    //region Methods
    public boolean isNotCustom() {
        return notCustom;
    }

    private boolean isChartEmpty(List<ChartItem> cd) {
        // Starts as true, so a null or empty list counts as empty.
        boolean result = true;
        if (cd == null || cd.isEmpty())
            return result;

        for (int i = 0; i < cd.size(); i++) {
            // One positive value is enough to stop the loop; for [0, 0, 3] the result is false.
            if (cd.get(i).getValue() > 0) {
                result = false;
                break;
            }
        }

        return result;
    }

    public void setChartDetails(UsageChartDetails chartDetails, UsageCategory usageType, DatePeriod datePeriod) {

        // chartDetails itself is not checked and must be non-null.
        if (usageType == null || datePeriod == null)
            return;

        notCustom = datePeriod != DatePeriod.CUSTOM;
        selectedType = usageType;
        selectedPeriod = datePeriod;

        // Data categories get no VOICE/SMS switch.
        boolean isHourly = usageType.equals(UsageCategory.DATA) || usageType.equals(UsageCategory.DATA_ROAMING);

        if (!isHourly) {
            ArrayList<TabsView.TabItem> tabs = new ArrayList<>();
            tabs.add(new TabsView.TextTab(getContext().getString(R.string.label_calls), R.color.GRAY_TEXT, R.color.WHITE));
            tabs.add(new TabsView.TextTab(getContext().getString(R.string.label_sms), R.color.GRAY_TEXT, R.color.WHITE));

            // The tabs are cleared before being set again, so repeated calls do not add duplicate
            // tabs.
            typeTabsView.clearTabs();
            typeTabsView.setTabs(tabs);
            typeTabsView.setSelectedTabBackground(selectedType.getStartColor());
            // onTabClick reads selectedType, which was set just above, so a click never sees it
            // unset.
            typeTabsView.setOnTabClickListener(this::onTabClick);
        }

        // Hide tabs switcher if not voice/sms type has been selected
        typeTabsView.setVisibility(isHourly ? INVISIBLE : VISIBLE);

        // The placeholder is shown when every point is zero or less, or when there are no points.
        if (isChartEmpty(chartDetails.getChartData())) {
            spiderWebContainer.setVisibility(VISIBLE);
        } else {
            spiderWebContainer.setVisibility(GONE);
        }

        // Build usage entry object
        UsageEntry entry = new UsageEntry();
        entry.setChartData(chartDetails.getChartData());
        entry.setType(usageType);
        entry.setTotal(chartDetails.getTotal());
        entry.setPercentage(chartDetails.getPercentage());

        titleLabel.setText(entry.getType().getTitleResId());
        usageValueLabel.setValue(entry.getValueFormatted(getContext()));
        lastUpdateLabel.setText(getContext().getString(R.string.label_updated_before,
                DateUtils.formatElapsedTime(DateUtils.toDate(chartDetails.getLastUpdate()))));

        // buildUsageSummary reads data.get(0), so it is only called when there is at least one
        // point.
        if (entry.getChartData() != null && !entry.getChartData().isEmpty()) {
            maxUsageValueLabel.setText(buildUsageSummary(entry.getChartData(), false));
            halfUsageValueLabel.setText(buildUsageSummary(entry.getChartData(), true));
        }

        // More than 30 points use the line chart, so 31 points give a line and 30 give bars. The
        // hidden chart is INVISIBLE and still keeps its space.
        if (entry.getChartData() != null && entry.getChartData().size() > 30) {
            barChar.setVisibility(INVISIBLE);
            linearChart.setVisibility(VISIBLE);
            linearChart.bind(entry, datePeriod);
            linearChart.hideGridLines();
        } else {
            linearChart.setVisibility(INVISIBLE);
            barChar.setVisibility(VISIBLE);
            barChar.setUsageData(entry, datePeriod);
            barChar.hideLeftAxisLines();
        }
    }

    private void onTabClick(TabsView.TabItem item) {
        // The new category is found by swapping the substring in the current value. This relies on
        // the label_sms tab text containing "SMS".
        String code = selectedType.getValue();
        selectedType = UsageCategory.getUsageByValue(
                (((TabsView.TextTab) item).getText().contains("SMS")) ?
                        code.replace("VOICE", "SMS") :
                        code.replace("SMS", "VOICE"));

        // Reports true when the current period is CUSTOM, so the listener can reset the period.
        boolean changePeriod = selectedPeriod.equals(DatePeriod.CUSTOM);

        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(selectedType, changePeriod);
        }
    }

    private String buildUsageSummary(List<ChartItem> data, boolean half) {

        // Find max value in dataset
        ChartItem entry = data.get(0);
        for (ChartItem d : data) {
            // A strict greater-than keeps the first of several equal maxima; for [2, 8, 5] the
            // entry is 8.
            if (d.getValue() > entry.getValue()) entry = d;
        }

        // Build result value
        float nullifiedValue = half ? entry.getValue() / 2 : entry.getValue();

        // The unit is resolved from the same scaled value as the amount, so each label's number
        // and unit agree.
        return FormatUtils.formatUsageAmountForType(nullifiedValue, selectedType, false).concat("\n")
                .concat(FormatUtils.resolveUsageUnitForType(half ? entry.getValue() / 2 : entry.getValue(), selectedType, false));
    }
    //endregion

    //region Listeners
    public void setTabInteractionListener(TabSelectListener listener) {
        // One listener only; passing null stops reporting tab changes.
        tabSelectListener = listener;
    }
    //endregion

    public interface TabSelectListener {
        void onTabSelect(UsageCategory type, boolean resetPeriod);
    }
}
