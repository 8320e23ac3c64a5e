/*
 * Captures every argument of one UdsErrorDialog.errorDialogContent call in final fields, so the
 * same call can be made again later with a fresh Composer. The constructor stores all the values
 * unchanged. invoke forwards them in the same order and appends only the composer and the flags
 * object it receives. Nothing changes after construction, so every call reuses the same text,
 * callbacks, image sizes, list items and padding.
 */
package com.dalnevan.uae.uds.popups.dialog;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.loading.DialogDefaults;

import app.ui.styles.ListLayout;
import app.ui.styles.ListMarker;

import ow.p_2;

// Runs the error dialog content again with the captured arguments.
public final class UdsPopupDialogContent implements p_2 {
    public final DialogDefaults dialogDefaults;
    public final DialogState state;
    public final String title;
    public final String message;
    public final String primaryButtonText;
    public final ow.a_2 onPrimaryClick;
    public final String secondaryButtonText;
    public final ow.a_2 onSecondaryClick;
    public final String tertiaryButtonText;
    public final ow.a_2 onTertiaryClick;
    public final ListLayout listLayout;
    /**
     * imageRes, imageWidth and imageHeight are passed on as given; this class neither checks nor
     * scales them.
     */
    public final int imageRes;
    public final int imageWidth;
    public final int imageHeight;
    /**
     * listItems is a raw List held by reference, so later changes to that list are seen by the
     * next invoke.
     */
    public final List listItems;
    public final ListMarker listMarker;
    public final int markerColor;
    public final PaddingValues contentPadding;
    public final boolean dismissible;
    public final ow.a_2 onDismiss;
    /**
     * changed, changed1 and defaultMask are plain ints stored untouched and passed in the
     * positions just before the composer; nothing here reads them.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    public UdsPopupDialogContent(final DialogDefaults dialogDefaults, final DialogState state, final String title, final String message, final String primaryButtonText, final ow.a_2 onPrimaryClick, final String secondaryButtonText, final ow.a_2 onSecondaryClick, final String tertiaryButtonText, final ow.a_2 onTertiaryClick, final ListLayout listLayout, final int imageRes, final int imageWidth, final int imageHeight, final List listItems, final ListMarker listMarker, final int markerColor, final PaddingValues contentPadding, final boolean dismissible, final ow.a_2 onDismiss, final int changed, final int changed1, final int defaultMask) {
        this.dialogDefaults = dialogDefaults;
        this.state = state;
        this.title = title;
        this.message = message;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryClick = onSecondaryClick;
        this.tertiaryButtonText = tertiaryButtonText;
        this.onTertiaryClick = onTertiaryClick;
        this.listLayout = listLayout;
        this.imageRes = imageRes;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.listItems = listItems;
        this.listMarker = listMarker;
        this.markerColor = markerColor;
        this.contentPadding = contentPadding;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        // Both arguments arrive as Object. composer must be a Composer and changedFlags an
        // Integer, or the casts throw ClassCastException before the dialog code runs. The value
        // returned is whatever errorDialogContent returns.
        return UdsErrorDialog.errorDialogContent(this.dialogDefaults, this.state, this.title, this.message, this.primaryButtonText, this.onPrimaryClick, this.secondaryButtonText, this.onSecondaryClick, this.tertiaryButtonText, this.onTertiaryClick, this.listLayout, this.imageRes, this.imageWidth, this.imageHeight, this.listItems, this.listMarker, this.markerColor, this.contentPadding, this.dismissible, this.onDismiss, this.changed, this.changed1, this.defaultMask, (Composer) composer, (Integer) changedFlags);
    }
}
