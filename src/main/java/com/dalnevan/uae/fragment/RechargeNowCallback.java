/*
 * Single-method callback that is handed a RechargeNowFragment instance when invoked.
 */
package com.dalnevan.uae.fragment;

public interface RechargeNowCallback {

    void onRechargeNowReady(RechargeNowFragment rnFragment);
}
