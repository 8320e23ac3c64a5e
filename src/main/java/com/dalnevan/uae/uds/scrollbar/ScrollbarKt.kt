/*
 * Builds the app's standard vertical scrollbar for a lazy list, with no padding, default scroll
 * options and the ScrollbarComposables track and thumb drawing. It then passes this config and a
 * lazy-list source to rememberScrollbarState.
 */
package com.dalnevan.uae.uds.scrollbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import options.ScrollOptions
import source.ScrollSource
import source.ScrollSourceFactory
import state.ScrollbarState
import state.rememberScrollbarState
import config.Orientation
import config.ScrollbarConfig
import ui.background.BackgroundStyle

@Composable
fun rememberScrollbar(scrollState: LazyListState): ScrollbarState {
    val orientation = Orientation.Vertical

    val scrollbarOptions = ScrollOptions.Params()

    // The config and the source are rebuilt on every recomposition. Anything that persists between
    // recompositions is up to rememberScrollbarState.
    val config =
        ScrollbarConfig(
            orientation = orientation,
            paddingValues = PaddingValues(0.dp),
            thumbBackground = BackgroundStyle.Custom(ScrollbarComposables.thumbContent),
            trackBackground = BackgroundStyle.Custom(ScrollbarComposables.trackContent),
            options = scrollbarOptions,
        )

    val source = ScrollSource.Lazy(context = ScrollSourceFactory.create(), state = scrollState)

    val state =
        rememberScrollbarState(
            scrollbarConfig = config,
            source = source,
        )

    return state
}
