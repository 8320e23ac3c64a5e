/*
 * Finds the title TextView and topic ImageView in a help-center topic view and stores them on the
 * holder; unbind clears both fields and the target, so it may run only once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class HelpCenterRecyclerAdapter$ViewHolderTopic_ViewBinding implements Unbinder {
    private HelpCenterRecyclerAdapter.ViewHolderTopic target;

    @UiThread
    public HelpCenterRecyclerAdapter$ViewHolderTopic_ViewBinding(HelpCenterRecyclerAdapter.ViewHolderTopic target, View source) {
        this.target = target;

        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.topicImage = Utils.findRequiredViewAsType(source, R.id.img_topic, "field 'topicImage'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        HelpCenterRecyclerAdapter.ViewHolderTopic target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind hit the check above and throw instead of
        // clearing the fields twice.
        this.target = null;

        target.titleLabel = null;
        target.topicImage = null;
    }
}
