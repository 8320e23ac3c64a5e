/*
 * Tab view built in code that shows a title and a numeric count set together by one method.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

import java.util.Locale;

public class GroupToggleTabView extends LinearLayout {

    @BindView(R.ViewIds.label_title)
    protected TextView titleLabel;

    @BindView(R.ViewIds.label_count)
    protected TextView countLabel;

    public GroupToggleTabView(Context context) {
        super(context);

        inflate(getContext(), R.layout.view_tab_group_details, this);
        ButterKnife.bind(this);
    }

    public void setTitleAndCount(String title, int count) {
        titleLabel.setText(title);
        // Locale.US keeps the count in Western digits whatever the device locale; e.g. 12 always
        // shows as 12.
        countLabel.setText(String.format(Locale.US, "%d", count));
    }
}
