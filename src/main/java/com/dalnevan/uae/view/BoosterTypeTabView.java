/*
 * Inflates a tab with a title and a "new" badge, and setTab fills both.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

public class BoosterTypeTabView extends LinearLayout {

    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_new_badge)
    protected TextView newBadgeLabel;

    //region Init
    public BoosterTypeTabView(Context context) {
        super(context);
        // Inflation has to come before bind, so that label_title and label_new_badge exist when
        // they are looked up.
        inflate(getContext(), R.layout.view_tab_booster_type, this);
        ButterKnife.bind(this);
    }
    //endregion

    //region Public methods
    public void setTab(String tabTitle, boolean isNew) {
        titleLabel.setText(tabTitle);
        // GONE drops the badge from the layout when the tab is not new.
        newBadgeLabel.setVisibility(isNew ? VISIBLE : GONE);
    }
    //endregion
}
