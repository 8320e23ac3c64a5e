/*
 * Binds IntroductionSliderActivity's pager, indicator and spacer, wires an optional start button
 * to onGetStartedClick(), and undoes both in unbind().
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IntroductionSliderActivity_ViewBinding implements Unbinder {

    private IntroductionSliderActivity target;
    /**
     * Kept only so unbind() can detach the click listener; it stays null when the layout has no
     * start button.
     */
    private View startButton;

    @UiThread
    public IntroductionSliderActivity_ViewBinding(final IntroductionSliderActivity introductionSliderActivity, View view) {
        this.target = introductionSliderActivity;
        // Required lookups throw when the id is missing or the view has the wrong type, so these
        // three views must exist in every layout this activity uses.
        introductionSliderActivity.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
        introductionSliderActivity.pagerIndicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
        introductionSliderActivity.spacer = Utils.findRequiredView(view, R.id.status_spacer, "field 'spacer'");
        View findViewById = view.findViewById(R.id.btn_start);
        if (findViewById != null) {
            this.startButton = findViewById;
            // The debouncing listener drops rapid repeat taps, so a double tap calls
            // onGetStartedClick() once.
            findViewById.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view2) {
                    introductionSliderActivity.onGetStartedClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroductionSliderActivity introductionSliderActivity = this.target;
        if (introductionSliderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        introductionSliderActivity.pager = null;
        introductionSliderActivity.pagerIndicator = null;
        introductionSliderActivity.spacer = null;
        View view = this.startButton;
        if (view != null) {
            // Removing the listener drops the button's reference to the anonymous listener, which
            // holds the activity.
            view.setOnClickListener(null);
            this.startButton = null;
        }
    }
}
