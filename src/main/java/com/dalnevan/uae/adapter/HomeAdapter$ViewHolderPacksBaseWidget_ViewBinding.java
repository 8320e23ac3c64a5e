/*
 * Binds the fields shared by the plan widgets (renewal and payment labels, alert layouts, plan and
 * auto-renew controls) onto a packs holder and routes up to five buttons to its handlers. The
 * renewal labels, alert views and the retry and update-plan buttons go through the required
 * lookups, while the termination, plan-update and auto-renew views come from plain findViewById
 * and may be absent from a given layout. Each of those listeners is attached only when its view
 * exists, and unbind mirrors this by null-checking the matching click-view fields. The VIP binder
 * extends this one, running this constructor before its own lookups and this unbind after clearing
 * its own fields.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderPacksBaseWidget target;
    /**
     * The five click-view fields hold the views that got listeners so unbind can detach them; the
     * last three stay null when their view is absent from the layout.
     */
    private View paymentFailedClickView;
    private View updatePlanClickView;
    private View autoRenewClickView;
    private View cancelTerminationClickView;
    private View cancelPlanUpdateClickView;

    @UiThread
    public HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding(HomeAdapter.ViewHolderPacksBaseWidget target, View source) {
        this.target = target;

        target.nextRenewalDateLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_next_renewal, "field 'nextRenewalDateLabel'", TextView.class);
        target.nextPaymentDateLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_next_payment, "field 'nextPaymentDateLabel'", TextView.class);
        target.lastRenewalFailedWarningView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_payment_failed_alert, "field 'lastRenewalFailedWarningView'");
        target.renewalPendingWarningView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_renewal_pending_alert, "field 'renewalPendingWarningView'");
        target.paymentFailedLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_payment_failed_message, "field 'paymentFailedLabel'", TextView.class);
        // The retry button is found once, cast to Button for paymentFailedActionLabel and kept
        // uncast in paymentFailedClickView; the local view is reused for each later lookup.
        View view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_payment_failed_retry, "field 'paymentFailedActionLabel' and method 'onLastPaymentFailedClicked'");
        target.paymentFailedActionLabel = ButterKnifeUtils.castView(view, R.ViewId.btn_payment_failed_retry, "field 'paymentFailedActionLabel'", Button.class);
        this.paymentFailedClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLastPaymentFailedClicked();
            }
        });

        view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_update_plan, "field 'updatePlanButton' and method 'onUpdatePlanClicked'");
        target.updatePlanButton = ButterKnifeUtils.castView(view, R.ViewId.btn_update_plan, "field 'updatePlanButton'", Button.class);
        this.updatePlanClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdatePlanClicked();
            }
        });

        // Android's findViewById returns null when the id is absent, so these holder fields may be
        // null and code reading them has to allow for that.
        target.terminationWarningView = source.findViewById(R.ViewId.layout_termination_alert);
        target.terminationWarningLabel = ButterKnifeUtils.findOptionalViewAsType(source, R.ViewId.label_termination_alert_card_body, "field 'terminationWarningLabel'", TextView.class);
        target.cancelPlanUpdateLayout = source.findViewById(R.ViewId.cancelPlanUpdateLayout);
        target.autoRenewControlLayout = source.findViewById(R.ViewId.autoRenewControlLayout);

        // The auto-renew button is cast for the holder before the null check, and its listener is
        // set only when the view exists, so autoRenewClickView stays null otherwise.
        view = source.findViewById(R.ViewId.autoRenewControlButton);
        target.autoRenewControlButton = ButterKnifeUtils.castView(view, R.ViewId.autoRenewControlButton, "field 'autoRenewControlButton'", Button.class);
        if (view != null) {
            this.autoRenewClickView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAutoRenewalButtonClicked();
                }
            });
        }

        target.autoRenewControlBodyLabel = ButterKnifeUtils.findOptionalViewAsType(source, R.ViewId.autoRenewControlBodyLabel, "field 'autoRenewControlBodyLabel'", TextView.class);

        // The cancel-termination and cancel-plan-update buttons have no holder field; their binder
        // fields are the only references kept, and are set only if the view is found.
        view = source.findViewById(R.ViewId.btn_cancel_termination);
        if (view != null) {
            this.cancelTerminationClickView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancelTermination();
                }
            });
        }

        view = source.findViewById(R.ViewId.cancelPlanUpdateButton);
        if (view != null) {
            this.cancelPlanUpdateClickView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancelPlanUpdateClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderPacksBaseWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.nextRenewalDateLabel = null;
        target.nextPaymentDateLabel = null;
        target.lastRenewalFailedWarningView = null;
        target.renewalPendingWarningView = null;
        target.paymentFailedLabel = null;
        target.paymentFailedActionLabel = null;
        target.updatePlanButton = null;
        target.terminationWarningView = null;
        target.terminationWarningLabel = null;
        target.cancelPlanUpdateLayout = null;
        target.autoRenewControlLayout = null;
        target.autoRenewControlButton = null;
        target.autoRenewControlBodyLabel = null;
        // These two listeners were set unconditionally in the constructor, so their fields are
        // dereferenced without a check.
        this.paymentFailedClickView.setOnClickListener(null);
        this.paymentFailedClickView = null;
        this.updatePlanClickView.setOnClickListener(null);
        this.updatePlanClickView = null;
        // The local view is reused to test each optional click view; a field never set because its
        // view was absent is skipped.
        View view = this.autoRenewClickView;
        if (view != null) {
            view.setOnClickListener(null);
            this.autoRenewClickView = null;
        }
        view = this.cancelTerminationClickView;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelTerminationClickView = null;
        }
        view = this.cancelPlanUpdateClickView;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelPlanUpdateClickView = null;
        }
    }
}
