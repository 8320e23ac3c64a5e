/*
 * Lays out a row of tabs where each tab gets an equal share of the width plus a fixed overlap, and
 * draws a styled, selectable card behind each tab. TabBar builds one card per content slot and
 * sets its color, indicator shape, shadow and content offset from its position and from whether it
 * matches selectedIndex. It then hands the cards to TabRow, which subcomposes them and sizes them
 * through measureTabs. placeTabs then pulls every tab after the first 20dp left, so neighbours
 * overlap. The caller owns the selection state, and a click only reports an index through
 * onTabClick.
 */
package app.galreno

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.solrivex.TabIndicatorShape.TabAlignment
import app.solrivex.TabIndicatorShape
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    tabs: @Composable () -> Unit
) {
    // selectableGroup makes accessibility services announce the selectable tabs inside as one
    // group.
    Surface(
        modifier = modifier.selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // The measure policy is remembered per tabs lambda, so it is only rebuilt when different
        // content is passed. All tab content is subcomposed under the single slot id "Tab" during
        // measurement.
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = remember(tabs) {
                { constraints -> measureTabs(tabs, constraints) }
            }
        )
    }
}

/**
 * selectedIndex only drives appearance, and an index outside the list leaves every tab unselected.
 * With onTabClick null, the tabs stay clickable but report nothing.
 */
@Composable
fun TabBar(
    modifier: Modifier,
    selectedIndex: Int,
    unselectedColor: Color = ColorPalette.ice,
    tabs: List<@Composable BoxScope.() -> Unit>,
    onTabClick: ((Int) -> Unit)? = null
) {

    Box(
        modifier = modifier
    ) {
        TabRow(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ) {
            tabs.forEachIndexed { index, tab ->
                val isSelected = index == selectedIndex

                // Both the newly selected and the previously selected tab cross-fade over 300ms,
                // toward white or toward unselectedColor.
                val color by animateColorAsState(
                    targetValue = when {
                        isSelected -> ColorPalette.white
                        else -> unselectedColor
                    },
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )
                )
                // The first tab is LEFT, the last is RIGHT and any tabs between are CENTER. With a
                // single tab the index-0 case matches first, so that tab is LEFT.
                val tabAlignment = when {
                    tabs.size == 2 -> when (index) {
                        0 -> TabAlignment.LEFT
                        else -> TabAlignment.RIGHT
                    }

                    else -> when (index) {
                        0 -> TabAlignment.LEFT
                        tabs.lastIndex -> TabAlignment.RIGHT
                        else -> TabAlignment.CENTER
                    }
                }

                // Edge tabs are 20dp wider than their share, so the 10dp shift re-centres their
                // content on that share. For example, the first tab spans 0 to share+20dp with its
                // centre at share/2+10dp, and minus 10dp gives share/2.
                val textOffset = when (tabAlignment) {
                    TabAlignment.LEFT -> (-10).dp
                    TabAlignment.CENTER -> 0.dp
                    TabAlignment.RIGHT -> 10.dp
                }

                val indicatorShape = TabIndicatorShape(
                    cornerRadius = 20.dp,
                    tabType = tabAlignment
                )

                // Only the selected card gets a visible shadow (alpha 0.2) and a zIndex of 1. This
                // lets it draw above the neighbours that its widened bounds overlap.
                CardComponents.BaseCard(
                    color = color,
                    radius = 0.dp,
                    shadowColor = Color(0xFF0B1120),
                    alpha = if (isSelected) 0.2f else 0f,
                    blur = 6.dp,
                    offsetX = 0.dp,
                    offsetY = 0.dp,
                    spread = 0.dp,
                    inset = 0.dp,
                    modifier = Modifier
                        .clip(
                            indicatorShape
                        )
                        .zIndex(
                            if (isSelected) 1f else 0f
                        )
                ) {
                    val interactionSource = remember { MutableInteractionSource() }
                    // Keyed on the callback and the index, so the lambda given to selectable keeps
                    // its identity across recompositions yet picks up a new onTabClick.
                    val onClickEvent = remember(onTabClick,index) {
                         {
                             onTabClick?.invoke(index)
                             Unit
                        }
                    }
                    // No press indication is drawn. The offset comes before selectable in the
                    // chain, so the touch area moves with the content.
                    Box(
                       modifier = Modifier
                           .fillMaxSize()
                           .offset(x = textOffset,0.dp)
                           .selectable(
                               selected = isSelected,
                               interactionSource = interactionSource,
                               indication = null,
                               enabled = true,
                               role = Role.Tab,
                               onClick = onClickEvent
                           )
                    ){
                        tab()
                    }
                }


            }
        }
    }
}

/**
 * Each tab is measured wider than its share so that neighbours overlap once placed, and incoming
 * height constraints pass through unchanged. At 2x density with maxWidth 900 and three tabs, the
 * share is 300 and 20dp is 40px. The outer tabs then measure 340 and the middle tab 340 to 380.
 */
private fun SubcomposeMeasureScope.measureTabs(
    tabs: @Composable () -> Unit,
    constraints: Constraints
): MeasureResult {
    val maxWidth = constraints.maxWidth
    val tabMeasurables = subcompose("Tab", tabs)

    // Integer division drops leftover pixels, so 1000px across three tabs gives shares of 333 that
    // sum to 999.
    val tabWidth = maxWidth / tabMeasurables.size
    // Inner tabs may grow up to 40dp wider than their share; the outer ones are exactly 20dp wider.
    val placeables = tabMeasurables.mapIndexed { index, measurable ->
        measurable.measure(
            when {
                index > 0 && index < tabMeasurables.lastIndex -> {
                    constraints.copy(
                        minWidth = tabWidth + 20.dp.roundToPx(),
                        maxWidth = tabWidth + 40.dp.roundToPx()
                    )
                }

                else -> {
                    constraints.copy(
                        minWidth = tabWidth + 20.dp.roundToPx(),
                        maxWidth = tabWidth + 20.dp.roundToPx()
                    )
                }
            }

        )
    }

    // The row takes the full maxWidth and the height of its tallest tab, or 0 when nothing was
    // composed.
    return layout(
        width = maxWidth,
        height = placeables.maxByOrNull { it.height }?.height ?: 0
    ) {
        placeTabs(placeables,tabWidth,this@measureTabs)
    }
}

/**
 * Every tab after the first starts 20dp before the edge of its share. In the example the tabs land
 * at x = 0, 260 and 560, so the last 340px tab ends exactly at 900.
 */
private fun Placeable.PlacementScope.placeTabs(
    placeables:List<Placeable>,
    tabWidth:Int,
    measureScope:SubcomposeMeasureScope
){
    // The 20dp shift is converted with the measure scope's density, so it matches the pixel value
    // used during measurement.
    val constraintStart = with(measureScope) {
        20.dp.roundToPx()
    }
    placeables.forEachIndexed { index, placeable ->
        when (index) {
            // placeRelative mirrors these x positions in right-to-left layouts.
            0 -> placeable.placeRelative(0, 0)
            else -> placeable.placeRelative(index * tabWidth - constraintStart, 0)
        }
    }
}
