/*
 * Looks up ViewPlanBar's three PriceTextView labels under source and assigns them to its fields;
 * unbind clears them again. findRequiredViewAsType fails at bind time if an id is absent or its
 * view is not a PriceTextView. unbind nulls the target before the fields, so calling it twice
 * throws.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class ViewPlanBar_ViewBinding implements Unbinder {
    private ViewPlanBar target;

    @UiThread
    public ViewPlanBar_ViewBinding(ViewPlanBar target, View source) {
        this.target = target;

        target.dataCurrentValueLabel = Utils.findRequiredViewAsType(source, R.id.label_data_current, "field 'dataCurrentValueLabel'", PriceTextView.class);
        target.localCurrentValueLabel = Utils.findRequiredViewAsType(source, R.id.label_local_current, "field 'localCurrentValueLabel'", PriceTextView.class);
        target.internationalCurrentValueLabel = Utils.findRequiredViewAsType(source, R.id.label_international_current_value, "field 'internationalCurrentValueLabel'", PriceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPlanBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so a second unbind hits the exception above.
        this.target = null;

        target.dataCurrentValueLabel = null;
        target.localCurrentValueLabel = null;
        target.internationalCurrentValueLabel = null;
    }
}
