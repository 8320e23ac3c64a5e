/*
 * Declares the single hook a component uses to fill an MNPTimelineActivity's dependencies.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public interface MnpTimelineActivityInjector {
    void inject(MNPTimelineActivity target);
}
