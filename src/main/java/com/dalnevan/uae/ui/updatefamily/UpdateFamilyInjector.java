/*
 * UpdateFamilyActivityBase casts its component to this in order to inject the accounts activity.
 */
package com.dalnevan.uae.ui.updatefamily;

public interface UpdateFamilyInjector {
    void inject(UpdateFamilyAccountsActivity mainActivity);
}
