/*
 * Holds nine values and, on each invoke, passes them with the Composer and Integer arguments to
 * UpdatePlanConfirmationScreenKt.showPlanConfirmationScreen, returning its result. The fields are
 * final and set only in the constructor. The constructor's parameter order, not the field order,
 * matches that call.
 */
package com.dalnevan.uae.ui.updateplan;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentManager;

import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation;

import ow.a_2;
import ow.l_2;
import ow.p_2;
import ow.r_2;

public final class UpdatePlanPageContent implements p_2 {
    public final FragmentManager fragmentManager;
    public final UpdatePlanConfirmation confirmation;
    public final a_2 onCancel;
    public final a_2 onConfirm;
    public final r_2 onDismiss;
    public final l_2 onError;
    public final int selectedTab;
    public final int size;
    /**
     * Named state, but it holds the UpdatePlanConfirmationViewModel passed first to the
     * constructor.
     */
    public final UpdatePlanConfirmationViewModel state;

    public UpdatePlanPageContent(final UpdatePlanConfirmationViewModel state, final UpdatePlanConfirmation confirmation, final a_2 onConfirm, final r_2 onDismiss, final l_2 onError, final a_2 onCancel, final FragmentManager fragmentManager, final int selectedTab, final int size) {
        this.state = state;
        this.confirmation = confirmation;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.onCancel = onCancel;
        this.fragmentManager = fragmentManager;
        this.selectedTab = selectedTab;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Throws ClassCastException unless o is a Composer and o2 is an Integer.
        return UpdatePlanConfirmationScreenKt.showPlanConfirmationScreen(this.state, this.confirmation, this.onConfirm, this.onDismiss, this.onError, this.onCancel, this.fragmentManager, this.selectedTab, this.size, (Composer)o, (Integer)o2);
    }
}
