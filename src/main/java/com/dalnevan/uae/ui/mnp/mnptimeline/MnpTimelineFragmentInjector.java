/*
 * Declares the hook a component uses to inject an MNPTimelineFragment's dependencies.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public interface MnpTimelineFragmentInjector {
    void inject(MNPTimelineFragment target);
}
