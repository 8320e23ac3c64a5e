/*
 * Connects the card's fields and tap handlers to views found under a given source view, and undoes
 * that on unbind. The constructor looks up each view by id, stores it in the target's fields, and
 * attaches click listeners to the cancel and retry buttons that call onCancelClick and
 * onRetryClick on the target. unbind clears every field and detaches both listeners. It works once
 * per instance and throws if called again.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class UserAppleWatchHomeView_ViewBinding implements Unbinder {
    /**
     * Card being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private UserAppleWatchHomeView target;

    /**
     * The cancel and retry views are kept so that unbind can remove their click listeners.
     */
    private View cancelView;

    private View retryView;

    @UiThread
    public UserAppleWatchHomeView_ViewBinding(final UserAppleWatchHomeView target, View source) {
        this.target = target;

        View view;
        target.titleLabel = h.d_2.f(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.nameLabel = h.d_2.f(source, R.id.label_name, "field 'nameLabel'", TextView.class);
        target.priceLabel = h.d_2.f(source, R.id.label_price, "field 'priceLabel'", PriceTextView.class);
        target.vatPriceLabel = h.d_2.f(source, R.id.label_price_include_vat, "field 'vatPriceLabel'", PriceTextView.class);
        target.renewalDateLabel = h.d_2.f(source, R.id.label_renewal, "field 'renewalDateLabel'", TextView.class);
        target.subscriptionNumberLabel = h.d_2.f(source, R.id.label_subscribe_number, "field 'subscriptionNumberLabel'", TextView.class);
        // The cancel button's view is looked up once and serves both the field and the click
        // handler.
        view = h.d_2.e(source, R.id.btn_cancel, "field 'cancelSubscriptionButton' and method 'onCancelClick'");
        target.cancelSubscriptionButton = h.d_2.c(view, R.id.btn_cancel, "field 'cancelSubscriptionButton'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new h.b() {
            @Override
            public void d(View v) {
                target.onCancelClick();
            }
        });
        target.addAnotherWatchLayout = h.d_2.e(source, R.id.layout_info_add_another_watch, "field 'addAnotherWatchLayout'");
        target.failedLayout = h.d_2.e(source, R.id.layout_failed, "field 'failedLayout'");
        target.watchImage = h.d_2.e(source, R.id.img_watch, "field 'watchImage'");
        // The retry button has no field in the card, so its view is kept only here to carry the
        // listener.
        view = h.d_2.e(source, R.id.btn_retry, "method 'onRetryClick'");
        retryView = view;
        view.setOnClickListener(new h.b() {
            @Override
            public void d(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // repeating the work.
        UserAppleWatchHomeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
        target.nameLabel = null;
        target.priceLabel = null;
        target.vatPriceLabel = null;
        target.renewalDateLabel = null;
        target.subscriptionNumberLabel = null;
        target.cancelSubscriptionButton = null;
        target.addAnotherWatchLayout = null;
        target.failedLayout = null;
        target.watchImage = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
