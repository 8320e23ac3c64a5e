/*
 * Binds the activity_number_booking_recharge_voucher layout to sixteen typed child-view fields
 * plus its RelativeLayout root. inflate builds the view tree, adds it to a parent only on request,
 * and passes the root to bind. bind looks up the sixteen views by ID one after another in a fixed
 * order and stops at the first missing one with a NullPointerException that names it. When all are
 * present, it passes them in the constructor's parameter order to a new instance. The fields are
 * final and public, so callers read them directly after binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginEditView;

public final class ActivityNumberBookingRechargeVoucherBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button btnAddVoucher;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final LinearLayout containerAddVoucher;

    @NonNull
    public final LinearLayout containerEmptyWallet;

    @NonNull
    public final ImageView imgEmptyWallet;

    @NonNull
    public final TextView labelMessage;

    @NonNull
    public final TextView labelOutstandingHint;

    /**
     * labelPrice, labelRemainingBalance and labelVoucherMissingFund are typed as PriceTextView.
     * findChildViewById is generic, so if the layout declares a different class under these IDs,
     * the assignment in bind fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final PriceTextView labelPrice;

    @NonNull
    public final PriceTextView labelRemainingBalance;

    @NonNull
    public final TextView labelRemainingBalanceDesc;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelTotalToPay;

    @NonNull
    public final PriceTextView labelVoucherMissingFund;

    @NonNull
    public final TextView labelYourBalance;

    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Typed as VirginEditView; the same cast rule as for the PriceTextView fields applies in bind.
     */
    @NonNull
    public final VirginEditView viewVirginVoucherCode;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type (six
     * TextView, three PriceTextView, two Button, two LinearLayout), so a swap would still compile
     * and bind views to the wrong fields.
     */
    private ActivityNumberBookingRechargeVoucherBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button btnAddVoucher, @NonNull Button btnContinue,
            @NonNull LinearLayout containerAddVoucher, @NonNull LinearLayout containerEmptyWallet,
            @NonNull ImageView imgEmptyWallet, @NonNull TextView labelMessage,
            @NonNull TextView labelOutstandingHint, @NonNull PriceTextView labelPrice,
            @NonNull PriceTextView labelRemainingBalance,
            @NonNull TextView labelRemainingBalanceDesc, @NonNull TextView labelTitle,
            @NonNull TextView labelTotalToPay, @NonNull PriceTextView labelVoucherMissingFund,
            @NonNull TextView labelYourBalance, @NonNull Toolbar toolbarActionbar,
            @NonNull VirginEditView viewVirginVoucherCode) {
        this.rootLayout = rootLayout;
        this.btnAddVoucher = btnAddVoucher;
        this.btnContinue = btnContinue;
        this.containerAddVoucher = containerAddVoucher;
        this.containerEmptyWallet = containerEmptyWallet;
        this.imgEmptyWallet = imgEmptyWallet;
        this.labelMessage = labelMessage;
        this.labelOutstandingHint = labelOutstandingHint;
        this.labelPrice = labelPrice;
        this.labelRemainingBalance = labelRemainingBalance;
        this.labelRemainingBalanceDesc = labelRemainingBalanceDesc;
        this.labelTitle = labelTitle;
        this.labelTotalToPay = labelTotalToPay;
        this.labelVoucherMissingFund = labelVoucherMissingFund;
        this.labelYourBalance = labelYourBalance;
        this.toolbarActionbar = toolbarActionbar;
        this.viewVirginVoucherCode = viewVirginVoucherCode;
    }

    @NonNull
    public static ActivityNumberBookingRechargeVoucherBinding bind(@NonNull View view) {
        // Reassigned before every search so that, after a break, it holds the ID that was not
        // found.
        int id;
        // Breaking out of this labeled block is the single failure path; the return inside is
        // reached only when all sixteen lookups succeed.
        missingId: {
            id = R.ViewIds.btn_add_voucher;
            Button btnAddVoucher = ViewBindings.findChildViewById(view, id);
            if (btnAddVoucher == null) {
                break missingId;
            }

            id = R.ViewIds.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(view, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.ViewIds.container_add_voucher;
            LinearLayout containerAddVoucher = ViewBindings.findChildViewById(view, id);
            if (containerAddVoucher == null) {
                break missingId;
            }

            id = R.ViewIds.container_empty_wallet;
            LinearLayout containerEmptyWallet = ViewBindings.findChildViewById(view, id);
            if (containerEmptyWallet == null) {
                break missingId;
            }

            id = R.ViewIds.img_empty_wallet;
            ImageView imgEmptyWallet = ViewBindings.findChildViewById(view, id);
            if (imgEmptyWallet == null) {
                break missingId;
            }

            id = R.ViewIds.label_message;
            TextView labelMessage = ViewBindings.findChildViewById(view, id);
            if (labelMessage == null) {
                break missingId;
            }

            id = R.ViewIds.label_outstanding_hint;
            TextView labelOutstandingHint = ViewBindings.findChildViewById(view, id);
            if (labelOutstandingHint == null) {
                break missingId;
            }

            id = R.ViewIds.label_price;
            PriceTextView labelPrice = ViewBindings.findChildViewById(view, id);
            if (labelPrice == null) {
                break missingId;
            }

            id = R.ViewIds.label_remaining_balance;
            PriceTextView labelRemainingBalance = ViewBindings.findChildViewById(view, id);
            if (labelRemainingBalance == null) {
                break missingId;
            }

            id = R.ViewIds.label_remaining_balance_desc;
            TextView labelRemainingBalanceDesc = ViewBindings.findChildViewById(view, id);
            if (labelRemainingBalanceDesc == null) {
                break missingId;
            }

            id = R.ViewIds.label_title;
            TextView labelTitle = ViewBindings.findChildViewById(view, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.ViewIds.label_total_to_pay;
            TextView labelTotalToPay = ViewBindings.findChildViewById(view, id);
            if (labelTotalToPay == null) {
                break missingId;
            }

            id = R.ViewIds.label_voucher_missing_fund;
            PriceTextView labelVoucherMissingFund = ViewBindings.findChildViewById(view, id);
            if (labelVoucherMissingFund == null) {
                break missingId;
            }

            id = R.ViewIds.label_your_balance;
            TextView labelYourBalance = ViewBindings.findChildViewById(view, id);
            if (labelYourBalance == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // Last lookup. Example: if only this view is absent, fifteen lookups succeed, id holds
            // view_virgin_voucher_code's ID, and the exception names it.
            id = R.ViewIds.view_virgin_voucher_code;
            VirginEditView viewVirginVoucherCode = ViewBindings.findChildViewById(view, id);
            if (viewVirginVoucherCode == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a missing child is reported before any
            // problem with the root's type.
            return new ActivityNumberBookingRechargeVoucherBinding((RelativeLayout) view, btnAddVoucher,
                    btnContinue, containerAddVoucher, containerEmptyWallet, imgEmptyWallet,
                    labelMessage, labelOutstandingHint, labelPrice, labelRemainingBalance,
                    labelRemainingBalanceDesc, labelTitle, labelTotalToPay, labelVoucherMissingFund,
                    labelYourBalance, toolbarActionbar, viewVirginVoucherCode);
        }
        // getResourceName maps the numeric ID back to its resource name for a readable message;
        // callers get a NullPointerException, never a null binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNumberBookingRechargeVoucherBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberBookingRechargeVoucherBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; with true it would return
        // the parent instead, and bind would search the wrong view. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_number_booking_recharge_voucher, parent, false);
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
