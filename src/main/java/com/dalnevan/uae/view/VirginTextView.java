/*
 * On each click, performClick builds and sends an analytics event before the normal click handling
 * runs. initAttributes reads a resource reference and an event name from XML, and the resource's
 * entry name becomes item_id. An event is sent only when that entry name exists. Any exception
 * while building or sending the event is swallowed, so the click always proceeds.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.util.AnalyticsTracker;

/**
 * Text view that logs an analytics event when clicked, using the resource name and
 * event name given in its XML attributes.
 */
public class VirginTextView extends AppCompatTextView {

    /**
     * Entry name of the resource referenced by attribute 0; for example, a reference to R.id.foo
     * yields "foo". It stays null when no reference is given, and then nothing is logged.
     */
    protected String resourceName;

    protected String eventName;


    public VirginTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirginTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext()
                .obtainStyledAttributes(attrs, R.styleable.VirginTextView, defStyle, 0);
        if (attributes.getResourceId(0, 0) != 0) {
            resourceName = getResources().getResourceEntryName(attributes.getResourceId(0, 0));
        }
        eventName = attributes.getString(1);
        attributes.recycle();
    }

    @Override
    public boolean performClick() {
        try {
            /*
             * this function will be executed when user clicks or taps on the TextView
             * here we add the analytics implementation code
             * */
            if (TextUtils.isEmpty(eventName)) {
                // The default is written back into the field, so later clicks reuse it.
                eventName = "button_clicked";
            }
            if (!TextUtils.isEmpty(resourceName)) {
                // screen_name is the page name when the context is a VirginBaseActivity itself,
                // and otherwise empty. A context that only wraps such an activity also gives an
                // empty name.
                AnalyticsTracker.logEvent2(eventName,
                        new AnalyticsParam("item_id", resourceName),
                        new AnalyticsParam("item_text", getText().toString()),
                        new AnalyticsParam("screen_name", (getContext() instanceof VirginBaseActivity ? ((VirginBaseActivity)getContext()).getPageName() : "")),
                        new AnalyticsParam("type", "link"));
            }
        } catch (Exception ignored) {
        }
        // Reached whether logging succeeded, was skipped or threw, so the normal click handling
        // runs in each case.
        return super.performClick();
    }
}
