/*
 * Declares the single injection method that supplies an MNPTimelineActivity's dependencies.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public interface MnpTimelineActivityComponent {
    void inject(MNPTimelineActivity activity);
}
