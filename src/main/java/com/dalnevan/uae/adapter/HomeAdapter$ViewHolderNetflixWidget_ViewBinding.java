/*
 * Binds the single NetflixView with id view_netflix onto the Netflix widget holder and releases it
 * on unbind, which throws IllegalStateException if called a second time because target is then
 * null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.NetflixView;

import viewbinding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderNetflixWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderNetflixWidget target;

    @UiThread
    public HomeAdapter$ViewHolderNetflixWidget_ViewBinding(HomeAdapter.ViewHolderNetflixWidget target, View source) {
        this.target = target;
        target.netflixView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_netflix, "field 'netflixView'", NetflixView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderNetflixWidget target = this.target;
        // A null target means unbind already ran; throwing here instead of returning makes a
        // double unbind visible.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.netflixView = null;
    }
}
