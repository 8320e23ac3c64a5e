/*
 * Holds twenty-three values captured at construction and, on each two-argument invoke, hands them
 * in the same order to VirginAlertDialogKt.virginAlertDialog along with a Composer and an Integer,
 * returning that call's result. The class does no work of its own beyond storing and forwarding,
 * so every invocation renders from the same fixed set of texts, callbacks, image sizes, bullets
 * and flags.
 */
package com.dalnevan.uae.uds.popups.dialog;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.ui.placeholder.PlaceholderBlurState;

import alert.Orientation2;
import alert.BulletPrefixType;

import java.util.List;

import functions.a_2;
import functions.p_2;

public final class DialogContentLambda implements p_2 {
    public final PlaceholderBlurState $blurState;
    public final DialogState $state;
    public final String $title;
    public final String $message;
    public final String $positiveButtonText;
    public final a_2 $onPositiveButtonClicked;
    public final String $negativeButtonText;
    public final a_2 $onNegativeButtonClicked;
    public final String $neutralButtonText;
    public final a_2 $onNeutralButtonClicked;
    public final Orientation2 $orientation;
    public final int $imageRes;
    public final int $imageWidth;
    public final int $imageHeight;
    /**
     * Stored as a raw List by reference; this class neither copies it nor checks element types, so
     * changes made later through another reference are seen on the next invoke.
     */
    public final List $bullets;
    public final BulletPrefixType $bulletPrefixType;
    public final int $bulletColor;
    public final PaddingValues $contentPadding;
    public final boolean $cancelable;
    public final a_2 $onDismiss;
    /**
     * These three ints sit after onDismiss and are forwarded unchanged on every invoke, just
     * before the Composer and Integer arguments.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * The last parameter is named defaults because default is a reserved word in Java; it lands in
     * the field $default, which the language allows.
     */
    public DialogContentLambda(PlaceholderBlurState blurState, DialogState state, String title, String message, String positiveButtonText, a_2 onPositiveButtonClicked, String negativeButtonText, a_2 onNegativeButtonClicked, String neutralButtonText, a_2 onNeutralButtonClicked, Orientation2 orientation, int imageRes, int imageWidth, int imageHeight, List bullets, BulletPrefixType bulletPrefixType, int bulletColor, PaddingValues contentPadding, boolean cancelable, a_2 onDismiss, int changed, int changed1, int defaults) {
        this.$blurState = blurState;
        this.$state = state;
        this.$title = title;
        this.$message = message;
        this.$positiveButtonText = positiveButtonText;
        this.$onPositiveButtonClicked = onPositiveButtonClicked;
        this.$negativeButtonText = negativeButtonText;
        this.$onNegativeButtonClicked = onNegativeButtonClicked;
        this.$neutralButtonText = neutralButtonText;
        this.$onNeutralButtonClicked = onNeutralButtonClicked;
        this.$orientation = orientation;
        this.$imageRes = imageRes;
        this.$imageWidth = imageWidth;
        this.$imageHeight = imageHeight;
        this.$bullets = bullets;
        this.$bulletPrefixType = bulletPrefixType;
        this.$bulletColor = bulletColor;
        this.$contentPadding = contentPadding;
        this.$cancelable = cancelable;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Composer and obj2 to Integer; a mismatched type throws ClassCastException
        // before the dialog function runs.
        return VirginAlertDialogKt.virginAlertDialog(this.$blurState, this.$state, this.$title, this.$message, this.$positiveButtonText, this.$onPositiveButtonClicked, this.$negativeButtonText, this.$onNegativeButtonClicked, this.$neutralButtonText, this.$onNeutralButtonClicked, this.$orientation, this.$imageRes, this.$imageWidth, this.$imageHeight, this.$bullets, this.$bulletPrefixType, this.$bulletColor, this.$contentPadding, this.$cancelable, this.$onDismiss, this.$changed, this.$changed1, this.$default, (Composer) obj, (Integer) obj2);
    }
}
