/*
 * Binds the views of InboxFragment from the inflated source. The progress bar and list are
 * required. The main and empty containers are optional, so they are null when the layout lacks
 * those ids. unbind clears all four fields and fails on a second call.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class InboxFragment_ViewBinding implements Unbinder {
    private InboxFragment target;

    @UiThread
    public InboxFragment_ViewBinding(InboxFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // An optional lookup gives null instead of throwing when the id is absent.
        target.mainContainer = Utils.findOptionalViewAsType(source, R.id.container_main, "field 'mainContainer'", View.class);
        target.emptyContainer = Utils.findOptionalViewAsType(source, R.id.container_empty_view, "field 'emptyContainer'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InboxFragment target = this.target;
        if (target == null) {
            // Thrown when unbind runs again after the target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.list = null;
        target.mainContainer = null;
        target.emptyContainer = null;
    }
}
