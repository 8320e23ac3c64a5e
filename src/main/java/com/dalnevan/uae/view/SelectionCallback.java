/*
 * Callback interface with a single no-argument onSelected notification.
 */
package com.dalnevan.uae.view;

public interface SelectionCallback {
    void onSelected();
}
