/*
 * Captures seventeen values and replays them into PurchasePagerContent.render each time invoke is
 * called with a Composer and an Integer, returning render's result. Every field is final and is
 * set only by the constructor, which stores the references it is given. Each invoke therefore
 * renders from the same captured list, map and objects.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages;

import androidx.compose.runtime.Composer;

import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.BalanceType;
import com.dalnevan.uae.model.enums.RegionFilter;
import com.dalnevan.uae.ui.roaming_purchase.PurchaseInteractionListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ow.p_2;

import pager.PagerCallbacks;
import pager.PagerPageModel;

import payment.PaymentMethodUiState;

public final class RoamingPurchasePageContent implements p_2 {
    public final PagerCallbacks callbacks;
    public final p_2 content;
    public final Date date;
    public final int defaults;
    public final int flags;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final List items;
    public final Map options;
    public final PagerPageModel pageModel;
    public final int pageIndex;
    public final PlanDetails planDetails;
    public final RegionFilter planCategory;
    public final BalanceType planType;
    public final int size;
    /**
     * Despite the names, state holds the PaymentMethodUiState and uiState holds the
     * PurchaseInteractionListener; keep this in mind when matching render's parameters.
     */
    public final PaymentMethodUiState state;
    public final PurchaseInteractionListener uiState;

    /**
     * The parameter order differs from the field order. render receives the values in this
     * constructor order, so a change to one order must be matched in the other.
     */
    public RoamingPurchasePageContent(final PagerCallbacks callbacks, final BalanceType planType, final RegionFilter planCategory, final Map options, final List items, final PlanDetails planDetails, final PaymentMethodUiState state, final PurchaseInteractionListener uiState, final int pageIndex, final boolean isLoading, final boolean isEnabled, final Date date, final PagerPageModel pageModel, final p_2 content, final int size, final int flags, final int defaults) {
        this.callbacks = callbacks;
        this.planType = planType;
        this.planCategory = planCategory;
        this.options = options;
        this.items = items;
        this.planDetails = planDetails;
        this.state = state;
        this.uiState = uiState;
        this.pageIndex = pageIndex;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.date = date;
        this.pageModel = pageModel;
        this.content = content;
        this.size = size;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The casts throw ClassCastException if the first argument is not a Composer or the second
        // is not an Integer.
        return PurchasePagerContent.render(this.callbacks, this.planType, this.planCategory, this.options, this.items, this.planDetails, this.state, this.uiState, this.pageIndex, this.isLoading, this.isEnabled, this.date, this.pageModel, this.content, this.size, this.flags, this.defaults, (Composer)o, (Integer)o2);
    }
}
