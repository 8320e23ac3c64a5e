/*
 * Binds the views of the activity_minor_switch_sim_id_scan_result layout to typed fields, so
 * callers reach them without repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up ten child views in a fixed order and throws on the first
 * one that is absent. A returned binding holds the root LinearLayout and all ten references, and
 * these never change after construction.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginCheckbox;

/**
 * Instances come only from bind because the constructor is private. Every field is final, so a
 * binding keeps the views found at bind time and is not refreshed if the tree is later rebuilt.
 */
public final class ActivityElmeLorSimIdScanResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VirginButton btnContinue;

    @NonNull
    public final VirginButton btnScanAgain;

    @NonNull
    public final VirginCheckbox cbConfirm;

    @NonNull
    public final TextView labelDateOfBirth;

    @NonNull
    public final TextView labelExpiryDate;

    @NonNull
    public final TextView labelFirstName;

    @NonNull
    public final TextView labelIdNumber;

    @NonNull
    public final TextView labelLastName;

    @NonNull
    public final TextView labelNationality;

    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Stores the references exactly as given, with no checks; bind is what ensures none of them is
     * null.
     */
    private ActivityElmeLorSimIdScanResultBinding(@NonNull LinearLayout rootView,
            @NonNull VirginButton btnContinue, @NonNull VirginButton btnScanAgain,
            @NonNull VirginCheckbox cbConfirm, @NonNull TextView labelDateOfBirth,
            @NonNull TextView labelExpiryDate, @NonNull TextView labelFirstName,
            @NonNull TextView labelIdNumber, @NonNull TextView labelLastName,
            @NonNull TextView labelNationality, @NonNull Toolbar toolbarActionbar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnScanAgain = btnScanAgain;
        this.cbConfirm = cbConfirm;
        this.labelDateOfBirth = labelDateOfBirth;
        this.labelExpiryDate = labelExpiryDate;
        this.labelFirstName = labelFirstName;
        this.labelIdNumber = labelIdNumber;
        this.labelLastName = labelLastName;
        this.labelNationality = labelNationality;
        this.toolbarActionbar = toolbarActionbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityElmeLorSimIdScanResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are not turned into layout
        // params. Passing false keeps the addView branch from running on that null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElmeLorSimIdScanResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent. Attaching is done by hand below, so bind still gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_minor_switch_sim_id_scan_result, parent,
                false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityElmeLorSimIdScanResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each break leaves this labelled block with id still set to the lookup that failed, and
        // skips the return. Only a full set of ten views reaches the constructor. Example: if
        // btn_continue is found but btn_scan_again is not, id equals R.ViewIds.btn_scan_again at
        // the error below, and the remaining eight ids are never searched.
        missingId: {
            id = R.ViewIds.btn_continue;
            // The generic lookup casts to the declared type. A view with this id but a different
            // class throws ClassCastException here instead of producing the missing-view message.
            VirginButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.ViewIds.btn_scan_again;
            VirginButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnScanAgain == null) {
                break missingId;
            }

            id = R.ViewIds.cb_confirm;
            VirginCheckbox cbConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cbConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.label_date_of_birth;
            TextView labelDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (labelDateOfBirth == null) {
                break missingId;
            }

            id = R.ViewIds.label_expiry_date;
            TextView labelExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (labelExpiryDate == null) {
                break missingId;
            }

            id = R.ViewIds.label_first_name;
            TextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
            if (labelFirstName == null) {
                break missingId;
            }

            id = R.ViewIds.label_id_number;
            TextView labelIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (labelIdNumber == null) {
                break missingId;
            }

            id = R.ViewIds.label_last_name;
            TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
            if (labelLastName == null) {
                break missingId;
            }

            id = R.ViewIds.label_nationality;
            TextView labelNationality = ViewBindings.findChildViewById(rootView, id);
            if (labelNationality == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root class
            // throws ClassCastException.
            return new ActivityElmeLorSimIdScanResultBinding((LinearLayout) rootView, btnContinue, btnScanAgain, cbConfirm, labelDateOfBirth, labelExpiryDate, labelFirstName, labelIdNumber, labelLastName, labelNationality, toolbarActionbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
