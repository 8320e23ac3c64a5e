/*
 * Declares the injection method that supplies an MNPTimelineFragment's dependencies.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public interface  MnpTimelineFragmentComponent {
    void inject(MNPTimelineFragment fragment);
}
