/*
 * Binds the activity_number_change_confirmation_default layout to thirteen typed child views plus
 * its RelativeLayout root. inflate builds the tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds the thirteen views by ID in a fixed order and, at the first
 * missing one, throws a NullPointerException carrying its resource name. Otherwise it hands all of
 * them to the private constructor. The resulting fields are final and non-null, and getRoot
 * returns the root given to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNumberChangeConfirmationDefaultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button btnDone;

    /**
     * The CheckBox and the TextView labelDeactivateOldNumber are separate views with separate IDs,
     * and bind fails if either is missing.
     */
    @NonNull
    public final CheckBox checkDeactivateOldNumber;

    @NonNull
    public final LinearLayout containerInfo;

    /**
     * Account, fees and payment each have a value label and a Title label under distinct IDs; the
     * old and new number labels have no title partner.
     */
    @NonNull
    public final TextView labelAccount;

    @NonNull
    public final TextView labelAccountTitle;

    @NonNull
    public final TextView labelDeactivateOldNumber;

    @NonNull
    public final TextView labelFees;

    @NonNull
    public final TextView labelFeesTitle;

    @NonNull
    public final TextView labelNewNumber;

    @NonNull
    public final TextView labelOldNumber;

    @NonNull
    public final TextView labelPayment;

    @NonNull
    public final TextView labelPaymentTitle;

    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Nine of the thirteen child parameters are TextView, so the compiler cannot catch a
     * reordering; the order here must match the argument order in bind.
     */
    private ActivityNumberChangeConfirmationDefaultBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button btnDone, @NonNull CheckBox checkDeactivateOldNumber,
            @NonNull LinearLayout containerInfo, @NonNull TextView labelAccount,
            @NonNull TextView labelAccountTitle, @NonNull TextView labelDeactivateOldNumber,
            @NonNull TextView labelFees, @NonNull TextView labelFeesTitle,
            @NonNull TextView labelNewNumber, @NonNull TextView labelOldNumber,
            @NonNull TextView labelPayment, @NonNull TextView labelPaymentTitle,
            @NonNull Toolbar toolbarActionbar) {
        this.rootLayout = rootLayout;
        this.btnDone = btnDone;
        this.checkDeactivateOldNumber = checkDeactivateOldNumber;
        this.containerInfo = containerInfo;
        this.labelAccount = labelAccount;
        this.labelAccountTitle = labelAccountTitle;
        this.labelDeactivateOldNumber = labelDeactivateOldNumber;
        this.labelFees = labelFees;
        this.labelFeesTitle = labelFeesTitle;
        this.labelNewNumber = labelNewNumber;
        this.labelOldNumber = labelOldNumber;
        this.labelPayment = labelPayment;
        this.labelPaymentTitle = labelPaymentTitle;
        this.toolbarActionbar = toolbarActionbar;
    }

    @NonNull
    public static ActivityNumberChangeConfirmationDefaultBinding bind(@NonNull View view) {
        // Set before each search; after a break it still holds the ID whose lookup returned null.
        int id;
        // Any break leaves this labeled block and reaches the exception; the return inside runs
        // only when all thirteen views were found.
        missingId: {
            id = R.ViewIds.btn_done;
            Button btnDone = ViewBindings.findChildViewById(view, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.ViewIds.check_deactivate_old_number;
            CheckBox checkDeactivateOldNumber = ViewBindings.findChildViewById(view, id);
            if (checkDeactivateOldNumber == null) {
                break missingId;
            }

            id = R.ViewIds.container_info;
            LinearLayout containerInfo = ViewBindings.findChildViewById(view, id);
            if (containerInfo == null) {
                break missingId;
            }

            id = R.ViewIds.label_account;
            TextView labelAccount = ViewBindings.findChildViewById(view, id);
            if (labelAccount == null) {
                break missingId;
            }

            id = R.ViewIds.label_account_title;
            TextView labelAccountTitle = ViewBindings.findChildViewById(view, id);
            if (labelAccountTitle == null) {
                break missingId;
            }

            id = R.ViewIds.label_deactivate_old_number;
            TextView labelDeactivateOldNumber = ViewBindings.findChildViewById(view, id);
            if (labelDeactivateOldNumber == null) {
                break missingId;
            }

            id = R.ViewIds.label_fees;
            TextView labelFees = ViewBindings.findChildViewById(view, id);
            if (labelFees == null) {
                break missingId;
            }

            id = R.ViewIds.label_fees_title;
            TextView labelFeesTitle = ViewBindings.findChildViewById(view, id);
            if (labelFeesTitle == null) {
                break missingId;
            }

            id = R.ViewIds.label_new_number;
            TextView labelNewNumber = ViewBindings.findChildViewById(view, id);
            if (labelNewNumber == null) {
                break missingId;
            }

            id = R.ViewIds.label_old_number;
            TextView labelOldNumber = ViewBindings.findChildViewById(view, id);
            if (labelOldNumber == null) {
                break missingId;
            }

            id = R.ViewIds.label_payment;
            TextView labelPayment = ViewBindings.findChildViewById(view, id);
            if (labelPayment == null) {
                break missingId;
            }

            id = R.ViewIds.label_payment_title;
            TextView labelPaymentTitle = ViewBindings.findChildViewById(view, id);
            if (labelPaymentTitle == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported first; a root
            // that is not a RelativeLayout then throws ClassCastException.
            return new ActivityNumberChangeConfirmationDefaultBinding((RelativeLayout) view, btnDone,
                    checkDeactivateOldNumber, containerInfo, labelAccount, labelAccountTitle,
                    labelDeactivateOldNumber, labelFees, labelFeesTitle, labelNewNumber, labelOldNumber,
                    labelPayment, labelPaymentTitle, toolbarActionbar);
        }
        // Example: if label_fees is absent, the six lookups before it succeed, id holds
        // label_fees's ID, and the message ends with that view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNumberChangeConfirmationDefaultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberChangeConfirmationDefaultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root instead of the parent,
        // which is what bind expects; addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_number_change_confirmation_default, parent, false);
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
