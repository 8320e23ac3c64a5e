/*
 * Connects ProgressViewHolder's progress bar to the footer row's progress_loading view, and clears
 * it again. The constructor fails if that view is missing or is not a ProgressBar. unbind works
 * once, and a second call throws because target is already null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

/**
 * Unbinder implementer for {@link BaseEndlessRecyclerAdapter.ProgressViewHolder}
 */
public class BaseEndlessRecyclerAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
    private BaseEndlessRecyclerAdapter.ProgressViewHolder target;

    @UiThread
    public BaseEndlessRecyclerAdapter$ProgressViewHolder_ViewBinding(BaseEndlessRecyclerAdapter.ProgressViewHolder target,
                                                                     View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressBar'",
                ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        BaseEndlessRecyclerAdapter.ProgressViewHolder target = this.target;
        // Nulling target first is what lets the check above catch a repeated unbind.
        this.target = null;

        target.progressBar = null;
    }
}
