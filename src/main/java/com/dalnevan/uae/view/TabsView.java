/*
 * Builds a horizontal strip of selectable tabs from a list of TabItem models and tracks which one
 * is selected. setTabs wraps each tab's view in an equal-width, clickable frame whose id is the
 * tab's list index, then highlights selectedIndex. For a TextTab that view is an inflated title;
 * for a ViewTab it is the caller's own view. A tap goes through onClick to selectTab, which
 * deselects the old frame, highlights the new one and notifies the OnTabClickListener. The tabs
 * list, the container's children and selectedIndex are shared state, and the index-based methods
 * assume one child per list entry.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

import java.util.ArrayList;
import java.util.List;

public class TabsView extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in init; every method below that touches it relies on the
     * constructor having run init first.
     */
    @BindView(R.ViewIds.tabsContainer)
    protected LinearLayout tabsContainerView;

    /**
     * Models passed to setTabs, read by index in highlightTab, setTabEnabled and getSelectedTab.
     * It is null until setTabs or clearTabs runs.
     */
    private List<TabItem> tabs;
    /**
     * Drawable placed behind the highlighted frame. It is null when neither the XML attribute nor
     * setSelectedTabBackgroundDrawable supplied one, and then highlighting only toggles the
     * selected state.
     */
    private Drawable selectedTabBackground;
    /**
     * Model last highlighted by highlightTab; selectTab passes it to the listener.
     */
    private TabItem selectedTab;
    /**
     * Index of the highlighted frame. It starts at 0 so setTabs highlights the first tab, and
     * clearTabs resets it to 0.
     */
    private int selectedIndex = 0;

    private OnTabClickListener tabClickListener;

    public TabsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Reads index 0 of the TabsView styleable as the selected-tab background and recycles the
     * TypedArray, as the platform requires. Inflation has to come before ButterKnife.bind, because
     * binding looks up the container inside the freshly inflated layout.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabsView);
            selectedTabBackground = a.getDrawable(0);
            a.recycle();
        }
        View.inflate(getContext(), R.layout.view_tabs, this);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: the old index is deselected before highlightTab overwrites selectedIndex. If
     * id is out of range, highlightTab changes nothing, so the old frame ends up deselected and
     * the listener receives the previously stored selectedTab.
     */
    private void selectTab(int id) {
        deselectTab(selectedIndex);
        highlightTab(id);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(selectedTab);
        }
    }

    /**
     * Appends frames without removing existing ones; clearTabs is what empties the container. A
     * ViewTab with a null view, or any other TabItem subclass, yields no frame, so the container
     * then has fewer children than the list.
     */
    public void setTabs(List<TabItem> tabs) {
        this.tabs = tabs;
        View tabView = null;
        for (TabItem tab : tabs) {
            // A null entry ends the method at once, so later tabs are not added and the closing
            // highlightTab call is not reached.
            if (tab == null)
                return;
            // Reset on each pass so a tab that produces no view does not reuse the previous tab's
            // view.
            tabView = null;

            if (tab instanceof TextTab) {
                TextTab tabTitle = (TextTab) tab;
                tabView = LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.view_tab_title, this, false);
                // If the inflated layout has no view with this id, the frame is still added, just
                // without text or colors applied.
                TextView titleView = tabView.findViewById(R.ViewIds.tab_title);
                if (titleView != null) {
                    titleView.setText(tabTitle.getText());
                    // TextView.setTextSize(float) interprets the value in scaled pixels (sp).
                    titleView.setTextSize(tabTitle.getTextSize());

                    // ColorStateList takes the first state set that matches, so a selected tab
                    // gets the selected color even when disabled. A disabled unselected tab gets
                    // the disabled color, and the empty set matches everything else with the
                    // normal color. The colors array must stay in the same order as these states.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{}
                    };
                    int[] colors = new int[]{
                            ContextCompat.getColor(getContext(), tabTitle.getSelectedColor()),
                            ContextCompat.getColor(getContext(), tabTitle.getDisabledColor()),
                            ContextCompat.getColor(getContext(), tabTitle.getNormalColor())
                    };
                    titleView.setTextColor(new ColorStateList(states, colors));
                }
            }
            else if (tab instanceof ViewTab) {
                // The caller's view is used as is. Android lets a view have only one parent, so it
                // must not already be attached elsewhere when it is wrapped below.
                tabView = ((ViewTab) tab).getView();
            }

            if (tabView != null) {
                // Enabled state goes on both the inner view, so the disabled text color applies,
                // and the frame, so a disabled tab does not react to taps.
                tabView.setEnabled(tab.isEnabled());
                FrameLayout itemLayout = new FrameLayout(getContext());
                // Width 0 with weight 1 splits the container equally; for example, three tabs in a
                // 300px-wide container get 100px each.
                LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams
                        (0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                itemLayout.setLayoutParams(itemLayoutParams);
                itemLayout.addView(tabView);
                itemLayout.setOnClickListener(this);
                // The id is the tab's list index, which onClick hands to selectTab. indexOf
                // returns the first match, so the same TabItem listed twice gives both frames the
                // earlier index.
                itemLayout.setId(tabs.indexOf(tab));
                itemLayout.setClickable(true);
                itemLayout.setFocusable(true);
                itemLayout.setEnabled(tab.isEnabled());

                tabsContainerView.addView(itemLayout);
            }
        }
        // Re-applies the current selectedIndex to the new frames; it is 0 for a fresh view or
        // after clearTabs.
        highlightTab(selectedIndex);
    }

    /**
     * Resets the model and index and drops every frame, but leaves selectedTab as it was and does
     * not notify the listener.
     */
    public void clearTabs() {
        tabs = new ArrayList<>();
        selectedIndex = 0;
        tabsContainerView.removeAllViews();
    }

    /**
     * The parameter shadows the field, and callers pass the field's value. Clearing the background
     * with resource 0 and unselecting the frame, which passes the state on to its children,
     * returns the text to its normal or disabled color. Indices of -1 or beyond the child count
     * are ignored.
     */
    void deselectTab(int selectedIndex) {
        if (selectedIndex != -1 && selectedIndex < tabsContainerView.getChildCount()) {
            if (tabsContainerView != null && tabsContainerView.getChildCount() > 0) {
                tabsContainerView.getChildAt(selectedIndex).setBackgroundResource(0);
                tabsContainerView.getChildAt(selectedIndex).setSelected(false);
            }
        }
    }

    /**
     * Counts container children rather than list entries, so it is true when tabs exist but none
     * produced a view.
     */
    public boolean isEmpty() {
        return tabsContainerView.getChildCount() == 0;
    }

    /**
     * Does not clear the previously highlighted frame; selectTab calls deselectTab first. The same
     * index picks both the model in tabs and the container child, so the two must line up one to
     * one. Invalid indices leave selectedIndex and selectedTab unchanged.
     */
    void highlightTab(int index) {
        if (index != -1 &&
                index < tabsContainerView.getChildCount()
                && tabsContainerView.getChildCount() != 0) {

            selectedTab = tabs.get(index);
            if (tabsContainerView != null && tabsContainerView.getChildCount() > 0) {
                if (selectedTabBackground != null) {
                    tabsContainerView.getChildAt(index).setBackground(selectedTabBackground);
                }
                tabsContainerView.getChildAt(index).setSelected(true);
                selectedIndex = index;
            }
        }
    }

    /**
     * Updates the model flag and the matching frame. The selection does not move, even when the
     * selected tab is disabled.
     */
    public void setTabEnabled(int index, boolean enabled) {
        if (index != -1 && tabs != null && index < tabs.size()) {
            TabItem item = tabs.get(index);
            item.setEnabled(enabled);

            if (tabsContainerView != null && tabsContainerView.getChildCount() > 0) {
                View child = tabsContainerView.getChildAt(index);
                child.setEnabled(item.enabled);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Reads tabs by selectedIndex rather than the stored selectedTab. It needs setTabs to have run
     * and the list to reach that index.
     */
    public TabItem getSelectedTab() {
        return tabs.get(selectedIndex);
    }

    /**
     * Each frame's id is its tab index, assigned in setTabs.
     */
    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Goes through selectTab, so the listener is notified just as for a tap, and disabled tabs can
     * also be selected this way.
     */
    public void setSelectedIndex(int index) {
        selectTab(index);
    }

    /**
     * Tints the existing background drawable instead of replacing it, so a drawable must already
     * be set. Because the same instance sits behind the highlighted frame, the tint shows there as
     * well.
     */
    public void setSelectedTabBackground(@ColorRes int colorRes) {
        selectedTabBackground.setColorFilter(ContextCompat.getColor(getContext(), colorRes),
                PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Affects only later highlights; a frame already highlighted keeps the previous drawable until
     * it is selected again.
     */
    public void setSelectedTabBackgroundDrawable(@DrawableRes int drawableRes) {
        selectedTabBackground = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    /**
     * Base model for a tab. enabled defaults to true; setTabs reads it and setTabEnabled changes
     * it.
     */
    public static abstract class TabItem {

        protected int position;
        protected boolean enabled = true;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class TextTab extends TabItem {

        float textSize;
        private final String text;
        @ColorRes
        private final int normalColor;
        @ColorRes
        private final int selectedColor;
        @ColorRes
        private final int disabledColor;

        /**
         * Reuses normalColor as the disabled color, so a disabled tab looks like an unselected
         * one.
         */
        public TextTab(String text, @ColorRes int normalColor,
                       @ColorRes int selectedColor) {
            this(text, normalColor, selectedColor, normalColor);
        }

        /**
         * Defaults the text size to 14, which setTabs applies in sp.
         */
        public TextTab(String text, @ColorRes int normalColor,
                       @ColorRes int selectedColor, @ColorRes int disabledColor) {
            this(text, normalColor, selectedColor, disabledColor, 14);
        }

        public TextTab(String text, @ColorRes int normalColor,
                       @ColorRes int selectedColor, @ColorRes int disabledColor, float textSize) {
            this.text = text;
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.disabledColor = disabledColor;
            this.textSize = textSize;
        }

        public int getDisabledColor() {
            return disabledColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public float getTextSize() {
            return textSize;
        }

        public String getText() {
            return text;
        }

        public int getNormalColor() {
            return normalColor;
        }
    }

    /**
     * Wraps a caller-supplied view shown as the tab content. It receives the enabled state
     * directly and the selected state through its frame.
     */
    public static class ViewTab extends TabItem {

        private final View view;

        public ViewTab(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Called from selectTab after highlighting, for taps and setSelectedIndex alike.
     */
    public interface OnTabClickListener {
        void onTabClick(TabItem tab);
    }
}
