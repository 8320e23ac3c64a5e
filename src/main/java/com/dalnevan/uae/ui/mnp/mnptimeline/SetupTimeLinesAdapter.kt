/*
 * Wraps the fragment's setupTimeLines method as a function value that takes NumberDetails and
 * forwards each call unchanged.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import com.dalnevan.uae.model.NumberDetails

internal class SetupTimeLinesAdapter(private val fragment: MNPTimelineFragment) : (NumberDetails) -> Unit {

    override fun invoke(p1: NumberDetails) {
        fragment.setupTimeLines(p1)
    }
}
