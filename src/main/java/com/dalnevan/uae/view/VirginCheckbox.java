/*
 * A checkbox that logs an "option_selected" analytics event on each user click and then hands over
 * to the normal click handling. With no analytics id nothing is logged. Logging errors are
 * swallowed, so the box still toggles.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.util.AnalyticsTracker;

public class VirginCheckbox extends AppCompatCheckBox {

    protected String analyticsId;

    public VirginCheckbox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without a reference the first attribute reads as 0, so analyticsId stays null and clicks are
     * not logged.
     */
    void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VirginCheckbox, defStyleAttr, 0);

        if (a.getResourceId(0, 0) != 0) {
            analyticsId = getResources().getResourceEntryName(a.getResourceId(0, 0));
        }

        a.recycle();
    }

    @Override
    public boolean performClick() {
        try {
            if (!TextUtils.isEmpty(analyticsId)) {
                // The event is sent before super.performClick toggles the box, so the logged value
                // inverts the pre-click state: an unchecked box logs "on" because this click is
                // about to check it.
                AnalyticsTracker.logEvent2("option_selected",
                        new AnalyticsParam("item_id", analyticsId),
                        new AnalyticsParam("item_text", getText().toString()),
                        new AnalyticsParam("screen_name", (getContext() instanceof VirginBaseActivity) ? ((VirginBaseActivity) getContext()).getPageName() : "" ),
                        new AnalyticsParam("value", ! isChecked() ? "on" : "off"),
                        new AnalyticsParam("type", "check"));
            }

        } catch (Exception e) {
            // No-op
        }

        return super.performClick();
    }
    
    public VirginCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

}
