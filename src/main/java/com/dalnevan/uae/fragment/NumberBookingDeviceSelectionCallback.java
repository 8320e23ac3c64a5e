/*
 * Single-method callback that is handed a NumberBookingDeviceSelectionCrossroadsFragment instance.
 */
package com.dalnevan.uae.fragment;

public interface NumberBookingDeviceSelectionCallback {

    void onDeviceSelected(NumberBookingDeviceSelectionCrossroadsFragment nbdFragment);
}
