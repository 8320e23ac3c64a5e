/*
 * Contract that ReactivationBaseActivity casts its generated component to before calling inject.
 */
package com.dalnevan.uae.ui.reactivation;

public interface DeactivatedNumbersInjector {
    void inject(DeactivatedNumbersActivity target);
}
