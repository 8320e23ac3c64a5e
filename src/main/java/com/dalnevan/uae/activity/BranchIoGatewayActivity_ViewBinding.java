/*
 * Connects the gateway activity's two progress views to their layout views by id and clears them
 * again on unbind. The constructor assigns both fields, and a second unbind fails rather than
 * clearing twice.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class BranchIoGatewayActivity_ViewBinding implements Unbinder {
    private BranchIoGatewayActivity target;

    @UiThread
    public BranchIoGatewayActivity_ViewBinding(BranchIoGatewayActivity target, View source) {
        this.target = target;

        // findRequiredView fails, with the field name in the message, if the layout has no view
        // with this id.
        target.progressContainer = Utils.findRequiredView(source, R.id.container_progress, "field 'progressContainer'");

        target.progressMessage = Utils.findRequiredViewAsType(source, R.id.label_loading_message, "field 'progressMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchIoGatewayActivity target = this.target;
        // target becomes null after the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressContainer = null;
        target.progressMessage = null;
    }
}
