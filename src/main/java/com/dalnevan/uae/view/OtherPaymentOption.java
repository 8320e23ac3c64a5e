/*
 * Declares a RelativeLayout subclass whose only constructor is protected and takes no arguments.
 */
package com.dalnevan.uae.view;

import android.widget.RelativeLayout;

public class OtherPaymentOption extends RelativeLayout {

    protected OtherPaymentOption() {
        super(null);
    }
}
