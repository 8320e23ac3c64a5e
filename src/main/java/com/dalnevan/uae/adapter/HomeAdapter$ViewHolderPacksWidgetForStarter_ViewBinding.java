/*
 * Binds the starter plan widget's packs view, title, termination alert layout and its body label,
 * and the update-plan button onto its holder, and wires the update-plan and cancel-termination
 * buttons to onUpdatePlanClicked and onCancelTermination. Unlike the base packs binder, every view
 * here, including the termination alert, goes through the required lookups and both listeners are
 * set without a null check, so unbind detaches both unconditionally.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksStarterHomeView;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderPacksWidgetForStarter_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderPacksWidgetForStarter target;
    private View updatePlanClickView;
    private View cancelTerminationClickView;

    @UiThread
    public HomeAdapter$ViewHolderPacksWidgetForStarter_ViewBinding(HomeAdapter.ViewHolderPacksWidgetForStarter target, View source) {
        this.target = target;

        target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksStarterHomeView.class);
        target.titleLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_title, "field 'titleLabel'", TextView.class);
        target.terminationWarningView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_termination_alert, "field 'terminationWarningView'");
        target.terminationWarningLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_termination_alert_card_body, "field 'terminationWarningLabel'", TextView.class);

        // One lookup feeds both the Button field on the holder and updatePlanClickView, so the
        // listener sits on the same view the holder controls.
        View view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_update_plan, "field 'updatePlanButton' and method 'onUpdatePlanClicked'");
        target.updatePlanButton = ButterKnifeUtils.castView(view, R.ViewId.btn_update_plan, "field 'updatePlanButton'", Button.class);
        this.updatePlanClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdatePlanClicked();
            }
        });

        // The cancel-termination button is bound only for its click; the holder keeps no field for
        // it.
        this.cancelTerminationClickView = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_cancel_termination, "method 'onCancelTermination'");
        this.cancelTerminationClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelTermination();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderPacksWidgetForStarter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binder cleared; the holder fields and then both listeners
        // are released after it.
        this.target = null;
        target.packsView = null;
        target.titleLabel = null;
        target.terminationWarningView = null;
        target.terminationWarningLabel = null;
        target.updatePlanButton = null;
        this.updatePlanClickView.setOnClickListener(null);
        this.updatePlanClickView = null;
        this.cancelTerminationClickView.setOnClickListener(null);
        this.cancelTerminationClickView = null;
    }
}
