/*
 * Material TabLayout that gives each newly added tab's text the bold Tajawal font right after the
 * base class creates that tab's view.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;

public final class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // Child 0 of a TabLayout is the strip holding one view per tab, so the tab's position
        // indexes its own view there; this only holds after super.addTab has inserted it.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
        int tabChildCount = tabView.getChildCount();
        // Every TextView child of the tab view gets the font, not just the first.
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_bold));
            }
        }
    }
}
