/*
 * Component contract with one inject method that takes a DataSharingActivity.
 */
package com.dalnevan.uae.ui.sharing.data;

public interface DataSharingActivityComponent {
    void inject(DataSharingActivity target);
}
