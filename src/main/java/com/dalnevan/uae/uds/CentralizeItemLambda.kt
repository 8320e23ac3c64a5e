package com.dalnevan.uae.uds

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

typealias animateCenter = suspend (LazyListItemInfo?, LazyListState, Int) -> Unit

// Scrolls so the item's center sits at half the viewport end offset; without item info it scrolls to the index instead.
val centralizeItem: animateCenter = { itemInfo, lazyListState, index ->
    if (itemInfo != null) {
        val viewportCenter = lazyListState.layoutInfo.viewportEndOffset / 2
        val itemCenter = itemInfo.offset + (itemInfo.size / 2)
        // Item at offset 700, size 200, viewport end 1000: 800 - 500 = 300 px forward; negative
        // scrolls back.
        val distanceToCenter = itemCenter - viewportCenter
        lazyListState.animateScrollBy(distanceToCenter.toFloat())
    } else {
        // Brings the item to the viewport start, not its center.
        lazyListState.animateScrollToItem(index = index)
    }
}
