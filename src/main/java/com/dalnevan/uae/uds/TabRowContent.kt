/*
 * Draws a row of tabs whose selection lives in three places: the caller's IntRef, a state copy
 * inside content(), and an optional pager. Each tab is an inset Box holding a card whose border,
 * glow, elevation and gradient switch on when it is selected. A tap goes to onTabClick, which
 * scrolls the pager, notifies the caller and writes the IntRef. After that, content() copies the
 * IntRef into its state so the row repaints.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import modifiers.paddingEnd
import modifiers.paddingStart

/**
 * selectedTab is a plain Ref.IntRef, so Compose does not observe writes to it; content() mirrors it
 * in snapshot state so a tapped selection repaints.
 */
class TabRowContent(
    private val selectedTab: Ref.IntRef,
    private val tabs: List<TabButtonItem>,
    private val scope: CoroutineScope,
    private val onTabSelected: ((Int) -> Unit)?,
    private val state: PagerState?,
) {
    @Composable
    fun content() {
        // The state is keyed on the IntRef value, so a recomposition that sees a value changed
        // from outside restarts the state from it. After a tap on tab 2 of 3, the ref and the
        // state both hold 2, and the key change recreates the state with the same 2.
        var selectedIndex by remember(selectedTab.element) { mutableIntStateOf(selectedTab.element) }
        TabRow(
            selectedTabIndex = selectedIndex,
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            indicator = TabIndicatorComposables.instance.TabRowIndicator(),
            divider = TabIndicatorComposables.instance.TabRowDivider(),
            tabs = {
                tabs.forEachIndexed { index, item ->
                    val selected = (index == selectedIndex)

                    // First and last tabs get an outer inset of 4dp
                    val tabModifier = when (index) {
                        0 -> Modifier.paddingStart(4.dp)
                        // With a single tab, index 0 also equals tabs.size - 1, but the first
                        // branch wins, so that tab gets only the start inset; every tab is 36dp
                        // high.
                        tabs.size - 1 -> Modifier.paddingEnd(4.dp)
                        else -> Modifier
                    }.height((36).dp)

                    // Only the selected tab is raised and filled with the yellow gradient
                    // stretched to full width; unselected tabs stay flat with no background.
                    val elevation = if(selected) 4.dp else 0.dp
                    val backgroundModifier = if (selected) {
                        Modifier.background(brush = AppColors.instance.yellowResGradient()).fillMaxWidth()
                    } else Modifier

                    Box(
                        modifier = tabModifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        CardComponents.instance.BaseCard(
                            backgroundColor = Color.Transparent,
                            borderWidth = (6).dp,
                            borderColor = if(selected) Color(0x94, 0x23, 0x23) else Color.Transparent,
                            glowOpacity = if(selected) 0.6f else 0f,
                            elevation = elevation,
                            innerPadding = 0.dp,
                            innerBorderWidth = 2.dp,
                            cornerRadiusTopLeftPadding = 0.dp,
                            cornerRadiusTopRightPadding = 0.dp,
                            cardModifier = backgroundModifier,
                        ) {
                            // In onClick the helper must run first: it writes the new index into
                            // the IntRef, and only then is that value copied into selectedIndex to
                            // trigger the repaint.
                            Tab(
                                selected = selected,
                                onClick = {
                                    onTabClick(scope, onTabSelected, index, selectedTab, state)
                                    selectedIndex = selectedTab.element
                                },
                                text = {
                                    Text(
                                        text = item.title,
                                        style = TextStyles.button14SemiBold.merge(
                                            TextStyle(color = if (selected) ColorPalette.white else ColorPalette.teal)
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}

private fun onTabClick(
    scope: CoroutineScope,
    onTabSelected: ((Int) -> Unit)?,
    index: Int,
    selectedTab: Ref.IntRef,
    state: PagerState?,
) {
    // The scroll is launched in the given scope and not awaited, so the callback and the ref write
    // below run without waiting for the animation; with a null state nothing scrolls.
    scope.launch {
        state?.animateScrollToPage(index)
    }
    onTabSelected?.invoke(index)
    selectedTab.element = index
}
