/*
 * Renders a scrollable row of tabs above a rounded accent bar and keeps the row, the pager and the
 * bar in step. Each composition launches a coroutine that runs ScrollToCurrentPage and then
 * scrolls the row to the current page's tab, and flings that end in the row are handed to
 * SnapperFlingConnection, which moves the pager. Each tab is wrapped in a Layout that uses
 * CenteredTabMeasurePolicy, and the bar's width comes from tabWidths at the current page.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import dv.g1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * tabWidths is indexed by page and is passed to every TabLabel and read for the indicator. scope
 * runs the row scrolls and the tab clicks.
 */
internal class PagerTabIndicatorContent(
    private val tabWidths: SnapshotStateList<Dp>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val titles: List<String>,
    private val density: Density,
) {
    @OptIn(ExperimentalSnapperApi::class)
    @Composable
    fun TabIndicatorContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One list state drives the snapper layout info, the fling behavior and the scroll to
            // the current tab, so all of them see the same scroll position.
            val snapperLazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
            val snapperLayoutInfo = rememberLazyListSnapperLayoutInfo(snapperLazyListState)
            // SideEffect runs after every successful composition, so a new scroll is launched each
            // time this recomposes, such as when the currentPage read below changes.
            SideEffect {
                launchTabScroll(scope, snapperLazyListState, pagerState)
            }
            // remember has no keys, so the connection keeps the first layout info and pager state
            // for as long as it stays in the composition.
            val connection = remember { SnapperFlingConnection(snapperLayoutInfo, pagerState) }
            BoxWithConstraints {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(connection),
                    state = snapperLazyListState,
                    reverseLayout = false,
                    verticalAlignment = Alignment.CenterVertically,
                    flingBehavior = rememberSnapperFlingBehavior(snapperLazyListState),
                ) {
                    // The BoxWithConstraints scope is passed along so that each tab's measure
                    // policy can read the row's maximum width.
                    buildTabs(titles, pagerState, scope, density, tabWidths, this@BoxWithConstraints, this)
                }
            }
            // tabWidths must hold an entry for currentPage, and a shorter list throws here.
            Box(
                modifier = PagerTabIndicator.indicatorModifier(
                    Modifier,
                    tabWidths[pagerState.currentPage].value
                )
                    .clip(RoundedCornerShape(2.dp))
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(ColorPalette.accent)
            )
        }
    }

    /**
     * ScrollToCurrentPage is called before the row animates, and the row then scrolls to the item
     * whose index equals currentPage as read after that call.
     */
    private fun launchTabScroll(scope: CoroutineScope, lazyListState: LazyListState, pagerState: PagerState) {
        scope.launch(g1_2.c()) {
            com.dalnevan.uae.uds.ScrollToCurrentPage(pagerState)
            lazyListState.animateScrollToItem(pagerState.currentPage)
        }
    }

    @Suppress("LongParameterList")
    private fun buildTabs(
        titles: List<String>,
        pagerState: PagerState,
        scope: CoroutineScope,
        density: Density,
        tabWidths: SnapshotStateList<Dp>,
        boxWithConstraintsScope: BoxWithConstraintsScope,
        lazyListScope: LazyListScope
    ) {
        // There is one lazy item per title, and the item index also serves as the page index for
        // selection, clicks and widths.
        lazyListScope.items(
            count = titles.size,
        ) { index ->
            val title = titles[index]
            Layout(
                content = {
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = TabClickAction(scope, pagerState, index)::launchScroll,
                        modifier = Modifier.wrapContentWidth().height(height = 30.dp).padding(vertical = 4.dp),
                        text = {
                            TabLabel(pagerState, index, title, density, tabWidths).renderLabel()
                        }
                    )
                },
                measurePolicy = CenteredTabMeasurePolicy(
                    boxWithConstraintsScope,
                    index,
                    titles
                )
            )
        }
    }
}
