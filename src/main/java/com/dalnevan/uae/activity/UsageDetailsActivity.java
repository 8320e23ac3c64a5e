/*
 * Shows one usage category in a tabbed pager with one page per time span. onCreate reads the
 * category and the starting period from the intent. setupViewPager then titles the toolbar from
 * the category, attaches a four-page adapter and opens the requested tab. Selecting the custom tab
 * opens a date picker after a short delay, unless a day has already been picked once.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.DatePickerFragment;
import com.dalnevan.uae.fragment.DatePickerFragmentDialog;
import com.dalnevan.uae.fragment.UsageDetailsFragment;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.model.enums.UsageCategory;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows usage of one UsageCategory across four period tabs, the last of which asks for a custom date
 * range.
 */
public class UsageDetailsActivity extends VirginBaseActivity {

    /**
     * Passed to every page fragment and used for the page title. setupViewPager dereferences it,
     * so the extra must be present.
     */
    protected UsageCategory usageType;

    /**
     * Its getValue() is used as the starting tab index.
     */
    protected DatePeriod usageRequestType;

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

    @BindView(R.id.tab_layout) protected TabLayout tabLayout;

    @BindView(R.id.view_pager) protected ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            usageType = (UsageCategory) getIntent().getSerializableExtra("EXTRA_USAGE_TYPE");
            usageRequestType = (DatePeriod) getIntent().getSerializableExtra("EXTRA_USAGE_REQUEST_TYPE");
        }

        setupViewPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_usage_details;
    }

    private void setupViewPager() {
        setStatusBarColorRes(R.color.VIRGIN_RED);

        setTitle(usageType.getPageTitle());

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        viewPager.setAdapter(new UsageDetailsPagerAdapter(getSupportFragmentManager()));
        // One offscreen page per DatePeriod value keeps each page's fragment alive while the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(DatePeriod.values().length);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab is recognized by matching its title, ignoring case, against the
                // tab_custom string. It therefore relies on getPageTitle returning that same
                // string.
                if (tab != null && tab.getText() != null && tab.getText()
                        .toString()
                        .equalsIgnoreCase(getString(R.string.tab_custom))) {
                    // Ask for a custom range only until a day has been picked once
                    if (!DatePickerFragmentDialog.daySelectedBefore) {
                        Handler handler = new Handler();
                        // The picker opens 300 ms after the selection instead of inside the
                        // tab-change callback.
                        handler.postDelayed(() -> showCustomDatePicker(), 300);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This runs after the tabs and the listener are attached, so a starting index on the
        // custom tab also goes through the listener.
        viewPager.setCurrentItem(usageRequestType.getValue(), true);
    }

    private void showCustomDatePicker() {
        DatePickerFragmentDialog.newInstance()
                .show(getSupportFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    class UsageDetailsPagerAdapter extends FragmentPagerAdapter {

        UsageDetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at four to match the four titles in getPageTitle.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // The page index is passed to the fragment as its period index.
            return UsageDetailsFragment.newInstance(position, usageType);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Titles are built on every call in tab order: 24 hours, 7 days, 30 days, custom.
            // Positions run 0 to 3.
            String[] tabTitles = new String[] {
                    getString(R.string.tab_24_hrs), getString(R.string.tab_7_days), getString(R.string.tab_30_days),
                    getString(R.string.tab_custom)
            };
            return tabTitles[position];
        }
    }
}
