/*
 * Fills and clears the two view fields of a VirginIntentChooserViewHolder. The constructor looks
 * up label_app_name and img_app_icon in the source view through ViewFinder and assigns them to the
 * holder; unbind sets both to null and drops the holder reference.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ViewFinder;

public class VirginIntentChooserAdapter$VirginIntentChooserViewHolder_ViewBinding implements Unbinder {
    private com.dalnevan.uae.adapter.VirginIntentChooserAdapter.VirginIntentChooserViewHolder target;

    @UiThread
    public VirginIntentChooserAdapter$VirginIntentChooserViewHolder_ViewBinding(com.dalnevan.uae.adapter.VirginIntentChooserAdapter.VirginIntentChooserViewHolder target, View source) {
        this.target = target;

        target.appNameLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_app_name, "field 'appNameLabel'", TextView.class);
        target.appIconImg = ViewFinder.findRequiredViewAsType(source, R.id.img_app_icon, "field 'appIconImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.dalnevan.uae.adapter.VirginIntentChooserAdapter.VirginIntentChooserViewHolder target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appNameLabel = null;
        target.appIconImg = null;
    }
}
