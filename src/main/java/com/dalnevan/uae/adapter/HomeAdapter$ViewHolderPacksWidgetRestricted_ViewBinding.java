/*
 * Binds the restricted plan widget's packs view, alert layout and title onto its holder and wires
 * btn_update_my_id to the holder's onResumePlanClick. That button has no holder field, so
 * updateMyIdClickView is the binder's only reference, and unbind uses it to remove the listener
 * after nulling the three view fields.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRestrictedHomeView;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderPacksWidgetRestricted_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderPacksWidgetRestricted target;
    private View updateMyIdClickView;

    @UiThread
    public HomeAdapter$ViewHolderPacksWidgetRestricted_ViewBinding(HomeAdapter.ViewHolderPacksWidgetRestricted target, View source) {
        this.target = target;

        target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksRestrictedHomeView.class);
        target.alertLayout = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_alert, "field 'alertLayout'");
        target.titleLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_title, "field 'titleLabel'", TextView.class);

        // The description string names method onResumePlanClick, which matches the call in doClick
        // below; keep the two in step if the handler is renamed.
        this.updateMyIdClickView = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_update_my_id, "method 'onResumePlanClick'");
        this.updateMyIdClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onResumePlanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before the check lets the fields be cleared after
        // this.target is nulled.
        HomeAdapter.ViewHolderPacksWidgetRestricted target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.packsView = null;
        target.alertLayout = null;
        target.titleLabel = null;
        this.updateMyIdClickView.setOnClickListener(null);
        this.updateMyIdClickView = null;
    }
}
