/*
 * Draws a horizontally scrolling row of tab titles tied to a PagerState, with an animated
 * underline under the selected tab, plus a row of page indicators in which the current page is
 * drawn wider. Each title's Text writes its laid-out width into measuredWidths through
 * TabWidthMeasure, and the underline reads that slot, so it matches the text width. Clicking a tab
 * animates the pager through TabClickAction. The resulting change of currentPage restarts the
 * LaunchedEffect, which scrolls the tab row toward that tab. measuredWidths must hold a slot for
 * every title before the items compose, because the underline indexes it directly.
 */
package com.dalnevan.uae.uds

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object Pager {
    
    /**
     * The opt-in is needed for LocalUseFallbackRippleImplementation, which Material3 marks as
     * experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PagerTabIndicator(pagerState: PagerState, titles: List<String>) {
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        
        // Track actual rendered tab widths
        val measuredWidths = remember {
            // One slot per title, each 0.dp until that title is first laid out, so the underline
            // starts at zero width and animates out. It gains a slot whenever titles grows.
            mutableStateListOf<Dp>().apply {
                repeat(titles.size) { add(0.dp) }
            }
        }
        // remember runs only once, so if titles grows later the list would be shorter than the
        // item count and measuredWidths[index] would throw. This pads it on every recomposition. A
        // shrinking list keeps its extra slots.
        while (measuredWidths.size < titles.size) {
            measuredWidths.add(0.dp)
        }
        
        // The tabs' clickable is given the non-fallback ripple implementation.
        CompositionLocalProvider(
            LocalUseFallbackRippleImplementation provides false
        ) {
            val listState = rememberLazyListState()
            // Keyed on currentPage, so each page change cancels the previous run. The scroll is
            // launched as a child of this effect's scope, so a new page also cancels a scroll
            // still in flight.
            LaunchedEffect(pagerState.currentPage) {
                scrollToPage(listState, pagerState.currentPage, this)
            }
            LazyRow(state = listState) {
                itemsIndexed(titles) { index, title ->
                    Column(
                        modifier = Modifier
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                // The first tab is shifted right to leave a leading gap
                                val fadeWidth = 16.dp.roundToPx()
                                // For example, at density 2 fadeWidth is 32px, so a first tab
                                // whose content measures 80px reports 112px and is placed at x=32.
                                // TabPlacement must use the same fadeWidth, or the content and its
                                // reserved width disagree.
                                val width = if (index == 0) placeable.width + fadeWidth else placeable.width
                                layout(width, placeable.height, placementBlock = TabPlacement(index, fadeWidth, placeable))
                            }
                            .clickable(onClick = TabClickAction(scope, pagerState, index))
                    ) {
                        // A fresh TabLabel is built on each recomposition, but its layout callback
                        // is remembered inside renderLabel.
                        TabLabel(pagerState, index, title, density, measuredWidths).renderLabel()
                        // Only the current page gets an underline. Because the Box is created new
                        // when the selection moves, its width starts at that tab's stored width
                        // and does not slide over from the old tab.
                        if (pagerState.currentPage == index) {
                            Box(
                                modifier = indicatorModifier(Modifier.height(2.dp), measuredWidths[index])
                                    .background(ColorPalette.teal)
                            )
                        }
                    }
                }
            }
        }
    }
    
    @Composable
    fun renderIndicators(
        pagerState: PagerState,
        modifier: Modifier = Modifier,
        unselectedSize: Dp = 12.dp,
        internalSpacing: Dp = 8.dp,
        expansionRatio: Int = 2
    ) {
        val totalItems = pagerState.pageCount
        // The row is sized for one expanded indicator plus the rest at base size, with a gap
        // between each pair. With 4 pages, 12dp, 8dp and ratio 2, that is (2+3)*12 + 3*8 = 84dp.
        // SpaceBetween then gives 8dp gaps once the widths settle.
        val containerModifier = modifier.requiredWidth(
            ((expansionRatio + totalItems - 1) * unselectedSize.value + 
             (totalItems - 1) * internalSpacing.value).dp
        )
        
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(totalItems) { index ->
                val isActive = pagerState.currentPage == index
                // The active indicator targets unselectedSize times expansionRatio, so 12dp
                // becomes 24dp by default. Each index animates its own width, so one shrinks while
                // the other grows.
                val targetWidth = if (isActive) (unselectedSize.value * expansionRatio).dp else unselectedSize
                val animatedWidth by animateDpAsState(targetWidth)
                
                // Active and inactive indicators differ only in fill colour and in which shadow
                // modifier is applied. The size and shape are the same.
                if (isActive) {
                    Surface(
                        modifier = Modifier
                            .size(animatedWidth, unselectedSize)
                            .advancedShadow(
                                color = Color(0xFFAD1818),
                                alpha = 1f,
                                cornerRadius = 8.dp,
                                blur = 6.dp,
                                offsetY = 0.dp,
                                offsetX = 4.dp,
                                spread = 4.dp,
                                modifier = false
                            ),
                        color = ColorPalette.lightYellow,
                        shape = RoundedCornerShape(8.dp)
                    ) {}
                } else {
                    Surface(
                        modifier = Modifier
                            .size(animatedWidth, unselectedSize)
                            .normalInnerShadow(
                                cornerRadius = 8.dp
                            ),
                        color = ColorPalette.white,
                        shape = RoundedCornerShape(8.dp)
                    ) {}
                }
            }
        }
    }
    
    /**
     * Visible items are read before launching, so the decision uses the layout as it stands when
     * the page changes.
     */
    private fun scrollToPage(listState: LazyListState, targetPage: Int, scope: CoroutineScope) {
        val matchingItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { 
            it.index == targetPage 
        }
        
        scope.launch {
            // A visible tab is scrolled so its centre meets the viewport centre. For example, with
            // a 400px viewport and an item at offset 300 of size 120, the centre is 360 and the
            // delta is 360 - 200 = 160px. A tab that is off screen has no offset to measure, so
            // the list animates to that item's index instead.
            matchingItem?.let { item ->
                val center = listState.layoutInfo.viewportSize.width / 2
                val elementCenter = item.offset + item.size / 2
                val scrollDelta = elementCenter - center
                listState.animateScrollBy(value = scrollDelta.toFloat(), animationSpec = tween(300))
            } ?: listState.animateScrollToItem(targetPage)
        }
    }
    
    /**
     * composed lets animateDpAsState hold state inside a Modifier. The underline eases from 0.dp
     * to the measured width on first layout, and eases again whenever the text width changes.
     */
    private fun indicatorModifier(base: Modifier, targetWidth: Dp): Modifier {
        return base.composed {
            val animatedWidth by animateDpAsState(targetWidth)
            return@composed width(animatedWidth)
        }
    }
}
