/*
 * FrameLayout subclass exposing only a protected no-argument constructor.
 */
package com.dalnevan.uae.view;

import android.widget.FrameLayout;

public class CreditCardWarningStripView extends FrameLayout {
    protected CreditCardWarningStripView() {
        super(null);
    }
}
