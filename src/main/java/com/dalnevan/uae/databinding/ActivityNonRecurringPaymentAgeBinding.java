/*
 * Binds the activity_non_recurring_payment_age layout: inflate creates the tree, attaches it on
 * request, and passes the root to bind. bind searches for four child views by ID in order and
 * throws a NullPointerException naming the first one absent. Otherwise it builds an instance
 * holding those views plus the root. The root appears twice, as the private rootLayout returned by
 * getRoot and as the public rootContainer.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNonRecurringPaymentAgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button btnChangeId;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView titleUnderAge;

    @NonNull
    public final Toolbar toolbarActionbar;

    private ActivityNonRecurringPaymentAgeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button btnChangeId, @NonNull Button btnContinue,
            @NonNull RelativeLayout rootContainer, @NonNull TextView titleUnderAge,
            @NonNull Toolbar toolbarActionbar) {
        this.rootLayout = rootLayout;
        this.btnChangeId = btnChangeId;
        this.btnContinue = btnContinue;
        this.rootContainer = rootContainer;
        this.titleUnderAge = titleUnderAge;
        this.toolbarActionbar = toolbarActionbar;
    }

    @NonNull
    public static ActivityNonRecurringPaymentAgeBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id before searching, so a break leaves the failing ID for the message
        // below.
        missingId: {
            id = R.ViewIds.btn_change_id;
            Button btnChangeId = ViewBindings.findChildViewById(view, id);
            if (btnChangeId == null) {
                break missingId;
            }

            id = R.ViewIds.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(view, id);
            if (btnContinue == null) {
                break missingId;
            }

            // rootContainer is the root view itself cast, not a child lookup, so it needs no null
            // check and is the same object later stored as rootLayout. A root that is not a
            // RelativeLayout throws ClassCastException here, before the title and toolbar are
            // checked.
            RelativeLayout rootContainer = (RelativeLayout) view;

            id = R.ViewIds.title_under_age;
            TextView titleUnderAge = ViewBindings.findChildViewById(view, id);
            if (titleUnderAge == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            return new ActivityNonRecurringPaymentAgeBinding((RelativeLayout) view, btnChangeId,
                    btnContinue, rootContainer, titleUnderAge, toolbarActionbar);
        }
        // Example: if title_under_age is missing, both buttons were found, id holds its ID, and
        // the message ends with that view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNonRecurringPaymentAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNonRecurringPaymentAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root; addView attaches it only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_non_recurring_payment_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
