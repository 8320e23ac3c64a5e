/*
 * Component contract with one inject method that takes a SimsLimitActivity.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SimsLimitActivityComponent {
    void inject(SimsLimitActivity target);
}
