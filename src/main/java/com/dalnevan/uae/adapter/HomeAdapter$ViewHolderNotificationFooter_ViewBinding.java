/*
 * Binds the footer's expand image, id img_expand, to the notification footer holder's imgExpand as
 * an ImageView and nulls it on unbind; no click listeners are set, so unbind has only the one
 * field to clear.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import viewbinding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderNotificationFooter_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderNotificationFooter target;

    @UiThread
    public HomeAdapter$ViewHolderNotificationFooter_ViewBinding(HomeAdapter.ViewHolderNotificationFooter target, View source) {
        this.target = target;
        target.imgExpand = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.img_expand, "field 'imgExpand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderNotificationFooter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;
        target.imgExpand = null;
    }
}
