/*
 * Suspends while the pager animates to the given page; a null state does nothing.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.pager.PagerState

suspend fun TabTextScrollToPageEffect(state: PagerState?, page: Int) {
    state?.animateScrollToPage(page)
}
