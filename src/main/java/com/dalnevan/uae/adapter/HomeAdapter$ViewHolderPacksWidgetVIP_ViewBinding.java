/*
 * Extends the base packs binder for the VIP widget: super binds the shared renewal, payment and
 * plan views first, then this adds the packs view, title and indicator view.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksVVIPHomeView;

import viewbinding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderPacksWidgetVIP_ViewBinding extends HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding {
    /**
     * Kept apart from the base binder's private target so this class can clear its own three
     * fields; it points to the same holder.
     */
    private HomeAdapter.ViewHolderPacksWidgetVIP target2;

    @UiThread
    public HomeAdapter$ViewHolderPacksWidgetVIP_ViewBinding(HomeAdapter.ViewHolderPacksWidgetVIP target, View source) {
        super(target, source);
        this.target2 = target;
        target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksVVIPHomeView.class);
        target.titleLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_title, "field 'titleLabel'", TextView.class);
        target.indicatorView = ButterKnifeUtils.findRequiredView(source, R.ViewId.view_indicator, "field 'indicatorView'");
    }

    @Override
    public void unbind() {
        HomeAdapter.ViewHolderPacksWidgetVIP target = this.target2;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        target.packsView = null;
        target.titleLabel = null;
        target.indicatorView = null;
        // The base unbind runs last, after the VIP fields, and releases the shared views and
        // listeners.
        super.unbind();
    }
}
