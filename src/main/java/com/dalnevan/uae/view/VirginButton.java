/*
 * A button that reports each click to the analytics tracker and then runs the normal click
 * handling. Its analytics id and event name come from layout attributes at construction, and
 * setAnalyticsId can replace the id later. performClick sends the event only when an id is set.
 * Any failure while logging is swallowed, so the click itself still goes through.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.util.AnalyticsTracker;

public class VirginButton extends AppCompatButton {

    protected String analyticsId;
    protected String eventName;

    public VirginButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The first styleable attribute is a resource reference, and its entry name becomes the id: a
     * reference to R.id.btn_login gives "btn_login". A missing reference reads as 0 and leaves the
     * id null, which turns logging off.
     */
    void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VirginButton, defStyleAttr, 0);

        if (a.getResourceId(0, 0) != 0) {
            analyticsId = getResources().getResourceEntryName(a.getResourceId(0, 0));
        }

        eventName = a.getString(1);

        a.recycle();
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    @Override
    public boolean performClick() {
        try {
            // The fallback is written into the field, so the default name is kept for every later
            // click too.
            if (TextUtils.isEmpty(eventName)) {
                eventName = "button_clicked";
            }

            if (!TextUtils.isEmpty(analyticsId)) {
                AnalyticsTracker.logEvent2(eventName,
                        new AnalyticsParam("item_id", analyticsId),
                        new AnalyticsParam("item_text", getText().toString()),
                        new AnalyticsParam("screen_name", (getContext() instanceof VirginBaseActivity) ? ((VirginBaseActivity) getContext()).getPageName() : ""),
                        new AnalyticsParam("type", "button"));
            }

        } catch (Exception e) {
            // No-op
        }

        return super.performClick();
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public VirginButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }
}
