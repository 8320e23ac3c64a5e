/*
 * Injection hook that the generated component implements to fill an UpdateFamilyAccountsActivity's
 * members.
 */
package com.dalnevan.uae.ui.updatefamily;

public interface ActivityInjector {
    void injectActivity(UpdateFamilyAccountsActivity impl);
}
