/*
 * Binds the five views of InboxDetailsFragment from the inflated source into its fields, using the
 * ids from its @BindView annotations. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time. unbind nulls every field again.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.RigidWebView;

import butterknife.internal.Utils;

public class InboxDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Afterwards it is null, which marks the bindings as cleared.
     */
    private InboxDetailsFragment target;

    @UiThread
    public InboxDetailsFragment_ViewBinding(InboxDetailsFragment target, View source) {
        this.target = target;

        target.promotionImage = Utils.findRequiredViewAsType(source, R.id.image_promotion, "field 'promotionImage'", ImageView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'descriptionLabel'", TextView.class);
        target.bodyWebView = Utils.findRequiredViewAsType(source, R.id.label_body, "field 'bodyWebView'", RigidWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InboxDetailsFragment target = this.target;
        if (target == null) {
            // A second call to unbind fails here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's null checks on progressBar and bodyWebView treat the view as
        // gone.
        target.promotionImage = null;
        target.titleLabel = null;
        target.descriptionLabel = null;
        target.bodyWebView = null;
        target.progressBar = null;
    }
}
