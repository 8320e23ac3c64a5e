/*
 * Lets the generated component fill a TerminationActivity's dependencies; BaseTerminationActivity
 * calls inject once.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

public interface TerminationActivityInjector {
    void inject(TerminationActivity terminationActivity);
}
