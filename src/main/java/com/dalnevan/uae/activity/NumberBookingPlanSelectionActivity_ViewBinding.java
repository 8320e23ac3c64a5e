/*
 * Binds NumberBookingPlanSelectionActivity's toolbar from the layout when constructed and nulls it
 * again in unbind(), which may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumberBookingPlanSelectionActivity_ViewBinding implements Unbinder {

    private NumberBookingPlanSelectionActivity target;

    @UiThread
    public NumberBookingPlanSelectionActivity_ViewBinding(NumberBookingPlanSelectionActivity numberBookingPlanSelectionActivity, View view) {
        this.target = numberBookingPlanSelectionActivity;
        // Throws if the layout has no toolbar_actionbar view or it is not a Toolbar, because
        // onCreate() hands this field to setSupportActionBar().
        numberBookingPlanSelectionActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberBookingPlanSelectionActivity numberBookingPlanSelectionActivity = this.target;
        if (numberBookingPlanSelectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind() hit the exception above.
        this.target = null;
        numberBookingPlanSelectionActivity.toolbar = null;
    }
}
