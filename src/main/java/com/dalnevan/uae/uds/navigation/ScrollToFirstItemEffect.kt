/*
 * Suspends until the list jumps to its first item, without animation.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollToFirstItemEffect(state: LazyListState) {
    state.scrollToItem(0)
}
