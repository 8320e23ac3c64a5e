/*
 * Declares the single hook a component uses to fill an MNPTerminateActivity's dependencies.
 */
package com.dalnevan.uae.ui.mnp.terminate;

public interface MnpTerminateActivityInjector {
    void inject(MNPTerminateActivity target);
}
