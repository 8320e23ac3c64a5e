/*
 * DataSharingActivityBase requires its component to implement this in order to inject
 * DataSharingActivity.
 */
package com.dalnevan.uae.ui.sharing.data;

public interface DataSharingInjector {
    void inject(DataSharingActivity mainActivity);
}
