/*
 * Shows one data usage record as a row with a type icon, type name, percentage and value with
 * unit. The layout is inflated and bound in the constructor, and bindDetails fills the views.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.UsageDetails;
import com.dalnevan.uae.model.enums.UsageCategory;

public class UsageDetailsDataView extends RelativeLayout {

    @BindView(R.ViewIds.label_name)
    protected TextView nameLabel;
    @BindView(R.ViewIds.label_usage_value)
    protected TextView dataValueLabel;
    @BindView(R.ViewIds.label_data_percentage)
    protected TextView dataPercentageLabel;
    @BindView(R.ViewIds.img_data_type)
    protected ImageView typeDataIcon;

    public UsageDetailsDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_usage_details_data, this);
        ButterKnife.bind(this);
    }

    public void bindDetails(UsageCategory usageType, UsageDetails usageDetail) {
        // Records without a data usage type are skipped entirely, leaving the previous contents.
        // The unit is appended directly after the value with nothing between them, both formatted
        // for usageType.
        if (usageDetail != null && usageDetail.getDataUsageType() != null) {
            typeDataIcon.setImageResource(usageDetail.getDataUsageType().getIcon());
            nameLabel.setText(usageDetail.getDataUsageType().getName());
            dataPercentageLabel.setText(usageDetail.getPercentageFormatted());
            dataValueLabel.setText(usageDetail.getValueFormatted(usageType)
                    .concat(usageDetail.getUnitFormatted(usageType)));
        }
    }
}
