/*
 * Injection hook that the generated component implements to fill an UpdateFamilyAccountsFragment's
 * members.
 */
package com.dalnevan.uae.ui.updatefamily;

public interface FragmentInjector {
    void injectFragment(UpdateFamilyAccountsFragment impl);
}
