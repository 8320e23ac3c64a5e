/*
 * Looks up the view with id view_anghami inside an item's root view and stores it, typed as
 * AnghamiHomeWidgetView, on the Anghami card view holder; unbind later drops that reference. The
 * binder keeps the holder in target between the two calls, so unbind works only once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiHomeWidgetView;

import viewbinding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderAnghamiCardWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderAnghamiCardWidget target;

    @UiThread
    public HomeAdapter$ViewHolderAnghamiCardWidget_ViewBinding(HomeAdapter.ViewHolderAnghamiCardWidget target, View source) {
        this.target = target;
        target.anghamiHomeWidgetView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_anghami, "field 'anghamiHomeWidgetView'", AnghamiHomeWidgetView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderAnghamiCardWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.anghamiHomeWidgetView = null;
    }
}
