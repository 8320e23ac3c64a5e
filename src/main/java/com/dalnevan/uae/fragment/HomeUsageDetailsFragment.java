/*
 * Shows usage details as four tabs over a ViewPager whose pages are UsageFragment instances
 * created from their position. setupWithViewPager takes the tab titles from the adapter's
 * getPageTitle. Selecting the custom tab opens a date picker dialog, but only while
 * DatePickerFragmentDialog.daySelectedBefore is false.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.DatePeriod;
import androidx.viewpager.widget.ViewPager;

public class HomeUsageDetailsFragment extends BasicFragment {

    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    public static HomeUsageDetailsFragment newInstance() {
        return new HomeUsageDetailsFragment();
    }

    private void setupViews() {
        // Pages live in the child fragment manager, so they belong to this fragment rather than to
        // the activity.
        viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        // Keeps that many pages on each side of the current one alive instead of recreating them
        // on each swipe.
        viewPager.setOffscreenPageLimit(DatePeriod.values().length);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its displayed text against the custom-tab string, ignoring
                // case, and the picker is shown 300 ms after the selection.
                if (tab.getText().toString().equalsIgnoreCase(getString(R.string.tab_custom)) && !DatePickerFragmentDialog.daySelectedBefore) {
                    //need only for first custom day selected
                    new Handler().postDelayed(() -> showDatePicker(), 300);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            private void showDatePicker() {
                DatePickerFragmentDialog datePickerFragment = DatePickerFragmentDialog.newInstance();
                datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.class.getSimpleName());
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_usage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the four titles in getPageTitle. Positions run 0 to 3, and a larger count
            // would index past the titles array.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // The position, 0 to 3, is passed straight through, so each page's UsageFragment
            // receives its own tab index.
            return UsageFragment.newInstance(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            final String[] titles = {getString(R.string.tab_24_hrs), getString(R.string.tab_7_days),
                    getString(R.string.tab_30_days), getString(R.string.tab_custom)};
            return titles[position];
        }
    }
}
