/*
 * Declares the injection method that supplies an MNPTerminateActivity's dependencies.
 */
package com.dalnevan.uae.ui.mnp.terminate;

public interface MnpTerminateActivityComponent {
    void inject(MNPTerminateActivity activity);
}
