/*
 * Click handler that launches an animated scroll of the pager to one fixed page on the main
 * dispatcher. The resulting page change flows back into the tab row's scroll effect.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TabClickAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.Main) {
            pagerState.animateScrollToPage(page)
        }
    }
}
