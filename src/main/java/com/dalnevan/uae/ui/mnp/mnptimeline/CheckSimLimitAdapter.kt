/*
 * Wraps the fragment's checkSimLimit method as a function value that takes SIMsOverLimit and
 * forwards each call unchanged.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import com.dalnevan.uae.model.SIMsOverLimit

internal class CheckSimLimitAdapter(private val fragment: MNPTimelineFragment) : (SIMsOverLimit) -> Unit {

    override fun invoke(p1: SIMsOverLimit) {
        fragment.checkSimLimit(p1)
    }
}
