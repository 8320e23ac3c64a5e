/*
 * Deprecated screen telling the user they are below the minimum age. onCreate installs the toolbar
 * with no Up button and no title, then fills the heading with the configured minimum age. OK
 * simply closes the screen.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.AnalyticsTracker;

@Deprecated
public class UnderageAlertActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.title_under_age)
    protected TextView titleText;

    @Override
    @Nullable
    protected String getScreenName() {
        // The analytics screen name depends on the flow: store flow gets the ST_ name, otherwise
        // the OL_ name.
        return AnalyticsTracker.isStoreFlow() ? "ST_18.3.1_ID_under_21" : "OL_18.3.1_ID_under_21";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_underage_alert;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false); // don't show back button
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        int postpaidAge = AppConfig.getInstance().getConfig().getMinimumAge();
        // The configured minimum age is inserted into the title format, so the heading follows
        // config without a new string.
        titleText.setText(getString(R.string.label_underage_error_title_format, postpaidAge));
    }

    @OnClick
    protected void onOkClick() {
        // Closing this screen returns to whatever screen started it.
        finish();
    }
}
