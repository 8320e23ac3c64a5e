/*
 * Binds AnghamiBannerView's root, banner image and info button by id, and points both the image
 * and the info button at onRootViewClick. Each clickable view is also kept in its own field, so
 * unbind can detach its listener after the target's fields are cleared.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnghamiBannerView_ViewBinding implements Unbinder {
    private AnghamiBannerView target;

    /**
     * Kept apart from target.anghamiBannerImage so that the listener can still be removed after
     * the target's fields are nulled.
     */
    private View anghamiImageView;

    private View infoButtonView;

    @UiThread
    public AnghamiBannerView_ViewBinding(AnghamiBannerView target, View source) {
        this.target = target;

        View view;
        // The root is only looked up here; no click listener is attached to it.
        target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
        view = Utils.findRequiredView(source, R.id.img_anghami, "field 'anghamiBannerImage' and method 'onRootViewClick'");
        target.anghamiBannerImage = Utils.castView(view, R.id.img_anghami, "field 'anghamiBannerImage'", ImageView.class);
        anghamiImageView = view;
        // Taps on the banner image reach the same handler as taps on the info button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onRootViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_info, "field 'infoButton' and method 'onRootViewClick'");
        target.infoButton = Utils.castView(view, R.id.btn_info, "field 'infoButton'", ImageView.class);
        infoButtonView = view;
        // The info button reuses onRootViewClick, so both views trigger the one onAnghamiClick
        // callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onRootViewClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AnghamiBannerView target = this.target;
        // The target is read into a local first, then cleared, so a second unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the banner from holding views after it is unbound.
        target.rootView = null;
        target.anghamiBannerImage = null;
        target.infoButton = null;

        // Listeners are removed through the saved view references, since the target's fields are
        // already null at this point.
        anghamiImageView.setOnClickListener(null);
        anghamiImageView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
    }
}
