/*
 * Provides three pager tab bars in Compose, each taking its selected index from currentTabIndex,
 * which prefers the PagerState page over the explicit index. PagerTabs draws equal-width tabs
 * inside a 44dp card and overlays optional labels centred above individual tabs. FixedTabRow and
 * ScrollableTabs draw 28dp rows whose yellow indicator is sized from each title's measured text
 * width. In all three, a tab click launches an animated pager scroll on a remembered coroutine
 * scope and then calls onTabSelected with the tapped index.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import modifiers.customTabIndicatorOffset
import modifiers.paddingTop
import com.dalnevan.uae.uds.CardComponents as Cards

/**
 * Renders PagerTabs.
 *
 * @param tabs The tabs to render as the TabRow
 * @param modifier Modifier
 */
@Composable
fun PagerTabs(
    modifier: Modifier = Modifier,
    tabs: List<TabButtonItem>,
    state: PagerState? = null,
    index: Int? = null,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    // The remembered scope lets the non-suspending onClick launch animateScrollToPage, and it is
    // cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Recomputed on every recomposition, so the highlighted tab follows the pager's current page,
    // or index when no pager is given, and defaults to 0.
    var selectedTab = currentTabIndex(state, index)
    // Keyed on the tabs instance and true when at least one tab has a label. That reserves 9dp
    // above the row, the same distance each label is lifted when placed.
    val hasVisibleTabsState = remember(tabs) { derivedStateOf { tabs.any { it.label != null } } }
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().paddingTop(if (hasVisibleTabsState.value) 9.dp else 0.dp),
    ) {
        // Pixel width of one tab, using integer division to match TabRow's equal split; for a
        // maxWidth of 1080 and 4 tabs it is 270. An empty tabs list would divide by zero, so at
        // least one tab is required.
        val tabWidth = remember(constraints.maxWidth, tabs.size) { constraints.maxWidth / tabs.size }
        Cards.EmptyCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .normalInnerShadow(9.dp),
            radius = 9.dp,
            color = ColorPalette.white,
        ) {
            // The indicator and divider are emptied, so selection shows only through each Tab's
            // selected flag.
            TabRow(
                selectedTabIndex = selectedTab,
                modifier = Modifier.height(44.dp).fillMaxWidth(),
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                indicator = {},
                divider = {},
            ) {
                // Each click starts the page animation asynchronously and invokes onTabSelected at
                // once, so the callback runs before the pager settles on the page.
                tabs.forEachIndexed { index, item ->
                    Tab(
                        selected = index == selectedTab,
                        onClick = {
                            coroutineScope.launch { state?.animateScrollToPage(index) }
                            onTabSelected?.invoke(index)
                            selectedTab = index
                        },
                        text = { Text(text = item.title) },
                    )
                }
            }
        }
        // Labels are drawn after the card, so they sit on top of it, and they are positioned by
        // hand from tabWidth rather than from TabRow's tab positions.
        tabs.forEachIndexed { index, item ->
            if (item.label != null) {
                // Centres the label above its tab, nudged inwards at both ends and lifted over the row.
                Box(
                    modifier =
                        Modifier.layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            val contentWidth = placeable.width
                            // The reported size is the label's own size, and the offset applied at
                            // placement does not enlarge the Box.
                            layout(contentWidth, placeable.height) {
                                // This is the centre of the tab at index minus half the label
                                // width; with a tabWidth of 270, index 1 and a 100px label it is
                                // 540 - 135 - 50 = 355.
                                val startPosX = (index + 1) * tabWidth - tabWidth / 2 - contentWidth / 2
                                val padding =
                                    when (index) {
                                        // The first label moves 2dp right and the last moves 2dp
                                        // left; with a single tab only this first branch applies,
                                        // because when takes the first match.
                                        0 -> startPosX + 2.dp.toPx().toInt()
                                        tabs.size - 1 -> startPosX - 2.dp.toPx().toInt()
                                        else -> startPosX
                                    }
                                // The label is lifted 9dp upward into the top padding that is
                                // reserved when any label exists.
                                placeable.place(padding, -9.dp.toPx().toInt())
                            }
                        },
                ) {
                    Cards.BaseCard(
                        Color.Transparent,
                        4.dp,
                        ColorPalette.navy,
                        0.6f,
                        4.dp,
                        0.dp,
                        2.dp,
                        0.dp,
                        0.dp,
                    ) {
                        Text(text = item.label.orEmpty())
                    }
                }
            }
        }
    }
}

/**
 * Default TabRow
 *
 * @param tabs The tabs to render as the TabRow
 * @param modifier Modifier
 */
@Composable
fun FixedTabRow(
    modifier: Modifier = Modifier,
    tabs: List<TabButtonItem>,
    state: PagerState? = null,
    index: Int? = null,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    var selectedTab = currentTabIndex(state, index)
    val density = LocalDensity.current
    // Holds one measured title width per tab, starting at 0dp until each Text reports its layout.
    // It is keyed on tabs.size, so the list is rebuilt with zeros when the count changes. Because
    // it is a snapshot list, writes from onTextLayout recompose the indicator.
    val textWidths = remember(tabs.size) { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }
    // The indicator is offset from the selected tab's position and its measured text width, so the
    // bar tracks the title rather than the whole tab. The selected index must be below tabs.size,
    // since both tabPositions and textWidths are indexed by it.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier.height(28.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            Box(
                Modifier
                    .customTabIndicatorOffset(tabPositions[selectedTab], textWidths[selectedTab])
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(ColorPalette.lightYellow, RoundedCornerShape(2.dp)),
            )
        },
        divider = {},
    ) {
        tabs.forEachIndexed { index, item ->
            val selected = index == selectedTab
            // The title is bold when selected, and its layout callback converts the pixel width to
            // dp with the captured density and stores it at this tab's index.
            Tab(
                selected = selected,
                onClick = {
                    coroutineScope.launch { state?.animateScrollToPage(index) }
                    onTabSelected?.invoke(index)
                    selectedTab = index
                },
                modifier =
                    Modifier.height(28.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        null,
                        onClick = {},
                    ),
                text = {
                    Text(
                        text = item.title,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        onTextLayout = { textLayoutResult ->
                            textWidths[index] = with(density) { textLayoutResult.size.width.toDp() }
                        },
                    )
                },
            )
        }
    }
}

/**
 * Default Scrollable TabRow
 *
 * @param tabs The tabs to render as the TabRow
 * @param modifier Modifier
 */
@Composable
fun ScrollableTabs(
    modifier: Modifier = Modifier,
    tabs: List<TabButtonItem>,
    state: PagerState? = null,
    index: Int? = null,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    var selectedTab = currentTabIndex(state, index)
    val density = LocalDensity.current
    // This is the same per-tab width list as in FixedTabRow, rebuilt whenever the tab count
    // changes.
    val textWidths = remember(tabs.size) { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }

    // Behaves like FixedTabRow, but the row scrolls horizontally and keeps 16dp of padding at its
    // edges, so tabs keep their natural widths instead of sharing the row equally.
    ScrollableTabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier.height(28.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            Box(
                Modifier
                    .customTabIndicatorOffset(tabPositions[selectedTab], textWidths[selectedTab])
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(ColorPalette.lightYellow, RoundedCornerShape(2.dp)),
            )
        },
        divider = {},
    ) {
        // The position of each item in tabs is the index used for paging, for onTabSelected and
        // for textWidths.
        tabs.forEachIndexed { index, item ->
            val selected = index == selectedTab
            Tab(
                selected = selected,
                onClick = {
                    coroutineScope.launch { state?.animateScrollToPage(index) }
                    onTabSelected?.invoke(index)
                    selectedTab = index
                },
                modifier =
                    Modifier.height(28.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        null,
                        onClick = {},
                    ),
                text = {
                    Text(
                        text = item.title,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        onTextLayout = { textLayoutResult ->
                            textWidths[index] = with(density) { textLayoutResult.size.width.toDp() }
                        },
                    )
                },
            )
        }
    }
}

/**
 * Safely handle the current tab index either from [state] or [index].
 */
fun currentTabIndex(state: PagerState?, index: Int?) = state?.currentPage ?: index ?: 0
