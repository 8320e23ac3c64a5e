/*
 * Captures seventeen values at construction. When invoked with a Composer and an Integer, it
 * passes them in declaration order, followed by those two arguments, to
 * PagerPageLayout.roamingPurchasePage$lambda$1 and returns that method's result. Every field is
 * public and final, so each invocation forwards the same captured references.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages;

import androidx.compose.runtime.Composer;

import app.payment.ui.PaymentMethodUiState;
import functions.Function2;

import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.BundleType;
import com.dalnevan.uae.model.enums.RegionGroup;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

import roaming2.RoamingPlanDetails;
import roaming2.RoamingPurchaseUiState;

/**
 * Composable lambda that forwards its captured arguments to the roaming purchase page.
 */
public final class RoamingPurchasePagerLambda implements Function2 {
    /**
     * Field names and types differ in places: pageConfig holds a RoamingPurchaseListener and
     * callbacks holds a RoamingPlanDetails. Go by the types.
     */
    public final RoamingPurchaseUiState pagerState;
    public final BundleType planType;
    public final RegionGroup planCategory;
    /**
     * Raw Map and List types: their element types are not checked anywhere in this class.
     */
    public final Map selectedOptions;
    public final List items;
    public final PlanDetails planDetails;
    public final PaymentMethodUiState priceInfo;
    public final RoamingPurchaseListener pageConfig;
    public final int pageIndex;
    public final boolean isFirstPage;
    public final boolean isLastPage;
    public final Date startDate;
    public final RoamingPlanDetails callbacks;
    /**
     * A further Function2, passed through to the page method unchanged.
     */
    public final Function2 content;
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;
    public final int pageCount;

    /**
     * Each argument is stored as given, with no null checks or copies, so the Map, List and Date
     * stay shared with the caller.
     */
    public RoamingPurchasePagerLambda(
            RoamingPurchaseUiState pagerState,
            BundleType planType,
            RegionGroup planCategory,
            Map selectedOptions,
            List items,
            PlanDetails planDetails,
            PaymentMethodUiState priceInfo,
            RoamingPurchaseListener pageConfig,
            int pageIndex,
            boolean isFirstPage,
            boolean isLastPage,
            Date startDate,
            RoamingPlanDetails callbacks,
            Function2 content,
            int firstVisibleIndex,
            int lastVisibleIndex,
            int pageCount) {
        this.pagerState = pagerState;
        this.planType = planType;
        this.planCategory = planCategory;
        this.selectedOptions = selectedOptions;
        this.items = items;
        this.planDetails = planDetails;
        this.priceInfo = priceInfo;
        this.pageConfig = pageConfig;
        this.pageIndex = pageIndex;
        this.isFirstPage = isFirstPage;
        this.isLastPage = isLastPage;
        this.startDate = startDate;
        this.callbacks = callbacks;
        this.content = content;
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.pageCount = pageCount;
    }

    /**
     * The p1 and p2 casts throw ClassCastException for anything other than a Composer and an
     * Integer (null passes). The Integer is forwarded boxed.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // All arguments are positional, so their order must match the static method's parameter
        // list exactly. Swapping two ints or booleans would still compile.
        return PagerPageLayout.roamingPurchasePage$lambda$1(
                this.pagerState,
                this.planType,
                this.planCategory,
                this.selectedOptions,
                this.items,
                this.planDetails,
                this.priceInfo,
                this.pageConfig,
                this.pageIndex,
                this.isFirstPage,
                this.isLastPage,
                this.startDate,
                this.callbacks,
                this.content,
                this.firstVisibleIndex,
                this.lastVisibleIndex,
                this.pageCount,
                (Composer) p1,
                (Integer) p2);
    }
}
