/*
 * After a fling, animates the pager to the page of the layout entry whose two compared values lie
 * closest together, then returns the default velocity.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import dev.chrisbanes.snapper.b_2
import dev.chrisbanes.snapper.d_2
import kotlin.math.abs

class SnapperFlingConnection internal constructor(
    private val layoutInfo: b_2,
    private val pagerState: PagerState
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Snap the pager to the visible tab lying closest to its snap offset
        val previousTargetDiff = layoutInfo.n()
            .minByOrNull { item -> abs(item.b() - d_2.a_6.a().invoke(layoutInfo, item)) }

        // minByOrNull gives null on an empty list, so the page stays put. Otherwise the animation
        // finishes before this returns.
        previousTargetDiff?.let {
            pagerState.animateScrollToPage(it.a())
        }

        // The default implementation returns Velocity.Zero, so the parent sees nothing consumed.
        return super.onPostFling(consumed, available)
    }
}
