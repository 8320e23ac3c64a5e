/*
 * Binds the activity_manual_payment_light_toolbar layout. It exposes the root LinearLayout under
 * the name containerManualPayment, together with the toolbar found beneath it. inflate builds the
 * tree and hands it to bind, which does one lookup and throws if the toolbar is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityManualPaymentLightToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerManualPayment;

    @NonNull
    public final Toolbar toolbarActionbar;

    private ActivityManualPaymentLightToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerManualPayment, @NonNull Toolbar toolbarActionbar) {
        this.rootView = rootView;
        this.containerManualPayment = containerManualPayment;
        this.toolbarActionbar = toolbarActionbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualPaymentLightToolbarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with false keeps the addView branch from running.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualPaymentLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation, not by the inflater, so the value returned here is
        // the layout root rather than the parent. This means attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_manual_payment_light_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualPaymentLightToolbarBinding bind(@NonNull View rootView) {
        // No search is done here: the root itself is cast, so containerManualPayment and rootView
        // are the same LinearLayout. A root of any other class throws ClassCastException before
        // the toolbar lookup.
        LinearLayout containerManualPayment = (LinearLayout) rootView;

        Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar_actionbar);
        if (toolbarActionbar == null) {
            // The id is read again only to build the message; getResourceName gives it in
            // package:type/entry form.
            int missingId = R.ViewIds.toolbar_actionbar;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        return new ActivityManualPaymentLightToolbarBinding((LinearLayout) rootView, containerManualPayment, toolbarActionbar);
    }
}
