/*
 * Declares the injection method that TerminationBaseActivity calls on its generated component.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

public interface TerminationComponent {
    void inject(TerminationActivity terminationActivity);
}
