/*
 * Binds the loyalty card holder's text labels, lock and arrow images, points gauge, two shimmer
 * loading layouts and labels container from an item view, and makes a tap on view_root call the
 * holder's onRootViewClick. Only the root view gets a listener, and the binder keeps it in
 * rootClickView because the holder has no field for it. unbind nulls every holder field, then
 * removes that listener; after the first unbind target is null and a repeated call throws
 * IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeAdapter$ViewHolderLoyaltyCardWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderLoyaltyCardWidget target;
    private View rootClickView;

    @UiThread
    public HomeAdapter$ViewHolderLoyaltyCardWidget_ViewBinding(HomeAdapter.ViewHolderLoyaltyCardWidget target, View source) {
        this.target = target;
        target.title = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_loyalty_title, "field 'title'", TextView.class);
        target.descLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_loyalty_desc, "field 'descLabel'", TextView.class);
        target.lockImage = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.img_lock, "field 'lockImage'", ImageView.class);
        target.pointGauge = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.loayltPointsGauge, "field 'pointGauge'", LoyaltyPointsGauge.class);
        target.loadingView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_loading, "field 'loadingView'", ShimmerLayout.class);
        target.loadingViewGauge = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_loading_gauge, "field 'loadingViewGauge'", ShimmerLayout.class);
        target.labelsLayout = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_labels, "field 'labelsLayout'");
        target.openArrowImage = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.image_open_arrow, "field 'openArrowImage'", ImageView.class);
        // view_root is looked up only for its click: the description names a method and no field,
        // so nothing on the holder refers to it.
        this.rootClickView = ButterKnifeUtils.findRequiredView(source, R.ViewId.view_root, "method 'onRootViewClick'");
        this.rootClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onRootViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderLoyaltyCardWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields so the binder counts as cleared while it releases the
        // views; the local copy keeps the holder reachable for the rest of this method.
        this.target = null;
        target.title = null;
        target.descLabel = null;
        target.lockImage = null;
        target.pointGauge = null;
        target.loadingView = null;
        target.loadingViewGauge = null;
        target.labelsLayout = null;
        target.openArrowImage = null;
        this.rootClickView.setOnClickListener(null);
        this.rootClickView = null;
    }
}
