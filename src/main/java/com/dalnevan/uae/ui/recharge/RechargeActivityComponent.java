/*
 * Component contract with one inject method that takes a RechargeActivity.
 */
package com.dalnevan.uae.ui.recharge;

public interface RechargeActivityComponent {
    void inject(RechargeActivity target);
}
