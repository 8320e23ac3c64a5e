/*
 * Looks up BoosterTypeTabView's title and badge labels through ViewFinder and nulls them again in
 * unbind. No click handling is wired.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ViewFinder;

public class BoosterTypeTabView_ViewBinding implements Unbinder {
    private BoosterTypeTabView target;

    @UiThread
    public BoosterTypeTabView_ViewBinding(BoosterTypeTabView target, View source) {
        this.target = target;

        // Each lookup needs the id to be present and to be a TextView in the inflated tab layout.
        target.titleLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.newBadgeLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_new_badge, "field 'newBadgeLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BoosterTypeTabView target = this.target;
        // The guard allows only one unbind for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
        target.newBadgeLabel = null;
    }
}
