/*
 * UDSHomeBaseActivity casts its generated component to this type and then calls inject.
 */
package com.dalnevan.uae.ui.home;

public interface UDSHomeActivityInjector {
    void inject(UDSHomeActivity uiActivity);
}
