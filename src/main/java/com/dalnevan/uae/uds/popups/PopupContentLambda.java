/*
 * Captures fourteen values when built and, each time the two-argument invoke runs, passes them
 * unchanged together with a Composer and an Integer to VMBottomSheetKt.FullScreenEntry, returning
 * whatever that call returns. All fields are final and public, so an instance is a fixed snapshot
 * of the values given to the constructor.
 */
package com.dalnevan.uae.uds.popups;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.placeholder.PlaceholderBlurState;

import com.dalnevan.uae.uds.popups.dialog.DialogState;

import functions.a_2;
import functions.p_2;
import functions.q;

public final class PopupContentLambda implements p_2 {
    public final PlaceholderBlurState $actions;
    public final int $buttonContext;
    public final DialogState $flags;
    public final boolean $hasTimeout;
    public final PaddingValues $leftArrowImageRes;
    public final boolean $magicNumber;
    public final boolean $negativeButtonText;
    public final boolean $neutralButtonText;
    public final boolean $onPositiveButtonClicked;
    public final a_2 $onDismiss;
    public final q $onNegativeButtonClicked;
    public final int $overallAppNavState;
    public final int $showRemainingTime;
    public final Modifier $value;

    /**
     * Parameters arrive in a different order from the field declarations, with value second;
     * invoke reads the fields back in this constructor order, so a caller must follow the
     * parameter list, not the field list.
     */
    public PopupContentLambda(PlaceholderBlurState actions, Modifier value, DialogState flags, boolean hasTimeout, PaddingValues leftArrowImageRes, boolean magicNumber, boolean negativeButtonText, boolean neutralButtonText, boolean onPositiveButtonClicked, a_2 onDismiss, q onNegativeButtonClicked, int showRemainingTime, int buttonContext, int overallAppNavState) {
        this.$actions = actions;
        this.$value = value;
        this.$flags = flags;
        this.$hasTimeout = hasTimeout;
        this.$leftArrowImageRes = leftArrowImageRes;
        this.$magicNumber = magicNumber;
        this.$negativeButtonText = negativeButtonText;
        this.$neutralButtonText = neutralButtonText;
        this.$onPositiveButtonClicked = onPositiveButtonClicked;
        this.$onDismiss = onDismiss;
        this.$onNegativeButtonClicked = onNegativeButtonClicked;
        this.$showRemainingTime = showRemainingTime;
        this.$buttonContext = buttonContext;
        this.$overallAppNavState = overallAppNavState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; anything else fails
        // with ClassCastException before FullScreenEntry is reached, while a null second argument
        // passes the cast as null.
        return VMBottomSheetKt.FullScreenEntry(this.$actions, this.$value, this.$flags, this.$hasTimeout, this.$leftArrowImageRes, this.$magicNumber, this.$negativeButtonText, this.$neutralButtonText, this.$onPositiveButtonClicked, this.$onDismiss, this.$onNegativeButtonClicked, this.$showRemainingTime, this.$buttonContext, this.$overallAppNavState, (Composer) obj, (Integer) obj2);
    }
}
