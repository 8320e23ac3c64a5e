/*
 * Wraps caller content in a Box that reacts to a pull-down gesture by calling the caller's refresh
 * callback. One remembered pull state is shared by the pullToRefresh modifier and the indicator.
 * isRefreshing is always passed as false, so the indicator is animated back to hidden as soon as
 * the callback returns.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshWrapper(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered across recompositions so the gesture modifier and the indicator read and drive
    // the same pull offset.
    val refreshState = rememberPullToRefreshState()
    // Scope tied to this composable's lifetime, needed to run the suspending hide animation from
    // the plain refresh callback.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier.pullToRefresh(
            isRefreshing = false,
            state = refreshState,
            enabled = enabled,
            onRefresh = { onRefreshTriggered(onRefresh, coroutineScope, refreshState) }
        ),
        contentAlignment = alignment
    ) {
        content()
        // Drawn after content so it sits on top of it, pinned to top centre whatever alignment the
        // caller chose.
        PullToRefreshDefaults.Indicator(
            state = refreshState,
            isRefreshing = false,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = ColorPalette.white,
            color = ColorPalette.lightYellow
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onRefreshTriggered(
    onRefresh: () -> Unit,
    scope: CoroutineScope,
    refreshState: PullToRefreshState
) {
    // The caller's callback runs synchronously first; the hide animation is launched only after it
    // returns.
    onRefresh()
    // Refreshing is not tracked here, so the indicator is hidden right away
    scope.launch { refreshState.animateToHidden() }
}
