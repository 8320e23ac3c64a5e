package com.dalnevan.uae.uds

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.components.AdvancedShadowContent
import com.dalnevan.uae.uds.components.AdvancedShadowType
import com.dalnevan.uae.uds.menu.ContextMenu

/**
 * CollapsingHeader:
 * - Reacts to content scrolling with shadow behavior.
 * - Can show a plain header or a header with a shadow once scrolling begins.
 *
 * Essential Functions:
 * - Header(): Handles header appearance and switches between static and dynamic
 *   shadow depending on collapsibility.
 * - TopBar(): Renders the top navigation bar, optional title, subtitle, menu, and
 *   contextual navigation icon.
 */
object CollapsingHeader {

    // Top bar container that wraps the collapsing behavior and visual treatment of the header.
    // Applies animated elevation and dynamic shadows based on scroll state.
    @Composable
    fun TopBar(
        title: String? = null,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleColor: Color = TextColor.blue,
        backgroundColor: Color = Background.cream,
        contentColor: Color = Gradient.yellow,
        style: TextStyle = TextStyle.button14SemiBold,
        items: List<ContextMenu.ContextMenuItem> = emptyList(),
        selectedItem: ContextMenu.ContextMenuItem? = null,
        isCollapsible: Boolean = false,
        showIcon: Boolean = false,
        showNavigationIcon: Boolean = true,
        navigationIconRes: Int? = null,
        onNavigationClick: () -> Unit = {},
        trailingContent: @Composable () -> Unit = { },
        isMenuVisible: Boolean = false,
        onItemSelected: ((ContextMenu.ContextMenuItem) -> Unit)? = null,
        listState: LazyListState = LazyListState()
    ) {
        // Whether the context menu is expanded; drives the arrow rotation.
        val isMenuExpanded = remember { mutableStateOf(false) }

        // Saves an index and offset for the first item visible in the parent scrolling list, like a LazyColumn
        val firstVisibleItemIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // Both values are needed. At index 0, only a non-zero pixel offset shows that scrolling
        // has started. At an item boundary past the first item, the offset can be 0 while the
        // index is above 0.
        val firstVisibleItemOffset =
            remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

        // Show shadow only when the list is scrolled
        val showShadow =
            isCollapsible && (firstVisibleItemIndex.value > 0 || firstVisibleItemOffset.value > 0)

        // Alpha, elevation and inset share the same showShadow target, so they fade in and out
        // together. All three rest at zero when unscrolled or not collapsible.
        val shadowAlpha = animateFloatAsState(
            targetValue = if (showShadow) 0.3f else 0f,
            label = "alpha"
        )

        val customElevation = animateDpAsState(
            targetValue = if (showShadow) 20.dp else 0.dp,
            label = "elevation"
        )

        // Shifts the shadow down by 10.dp as it appears, so it falls below the bar rather than
        // over it.
        val insetTop = animateDpAsState(
            targetValue = if (showShadow) 10.dp else 0.dp,
            label = "insetY"
        )

        // Goes before the caller's modifier, so the caller's size and padding apply inside the
        // shadow. TopAppBar's own elevation is 0.dp so its Material shadow does not stack with
        // this one.
        val advancedShadowModifier =
            Modifier.advancedShadow(
                Color(0xFF0B1120),
                shadowAlpha.value,
                0.dp,
                customElevation.value,
                0.dp,
                16.dp,
                16.dp,
                insetTop.value
            )

        // Animate rotation angle based on whether the menu is expanded or not
        val rotationAngle = animateFloatAsState(
            targetValue = if (isMenuExpanded.value) 180f else 0f,
            label = "rotationAngle"
        )

        // Navigation icon slot, present only when showNavigationIcon is set
        val onClickAction: @Composable (() -> Unit)? =
            if (showNavigationIcon) {
                {
                    // With showNavigationIcon false, navigationIcon is null, so TopAppBar leaves
                    // out the icon slot altogether.
                    IconButtonContent(
                        onClick = onNavigationClick,
                        icon = navigationIconRes,
                        showIcon = showIcon,
                        tint = contentColor
                    )
                }
            } else null

        // Wrap the top bar with a modifier for shadow, colors, and elevation settings
        TopAppBar(
            title = {
                MenuItemContent(
                    items = items,
                    showNavigationIcon = showNavigationIcon,
                    isMenuVisible = isMenuVisible,
                    expanded = isMenuExpanded,
                    selectedItem = selectedItem,
                    onItemSelected = onItemSelected,
                    textStyle = style,
                    titleColor = titleColor,
                    rotationAngle = rotationAngle,
                    subtitle = subtitle,
                    content = {
                        if (title != null) {
                            // A null title leaves the title slot empty. MenuItemContent still
                            // receives the menu items and subtitle.
                            showContent(
                                title = title,
                                subtitle = subtitle,
                                titleColor = titleColor
                            )
                        }
                    }
                )
            },
            modifier = advancedShadowModifier.then(modifier),
            navigationIcon = onClickAction,
            actions = {
                TopBarSlot(trailingContent)
            },
            backgroundColor = backgroundColor,
            elevation = 0.dp
        )
    }

    // Header component that renders a gradient background with optional shadow.
    @Composable
    fun Header(
        title: String,
        subtitle: String? = null,
        titleColor: Color = TextColor.blue,
        backgroundColor: Color = Background.cream,
        isCollapsible: Boolean = false,
        showIcon: Boolean = false,
        showNavigationIcon: Boolean = true,
        navigationIconRes: Int? = null,
        onNavigationClick: () -> Unit = {},
        trailingContent: @Composable () -> Unit = { },
        listState: LazyListState = LazyListState()
    ) {
        // Saves an index and offset for the first item visible in the parent scrolling list, like a LazyColumn
        val firstVisibleItemIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // Header reads scroll state itself to choose a branch, and it also forwards listState to
        // TopBar.
        val firstVisibleItemOffset =
            remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

        // Fixed 119.dp height with 24.dp top padding. The bar sits below that padding over a
        // top-to-bottom yellow-to-cream gradient.
        Box(
            modifier = Modifier
                .height(119.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Gradient.yellow,
                            Background.cream
                        )
                    )
                )
                .padding(top = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Same scroll test as TopBar's showShadow. Once the list moves off the top, the bar is
            // wrapped in a fixed SHADOW_16 shadow. The inner TopBar keeps its default opaque cream
            // background, which covers the gradient. isCollapsible is not passed down, so TopBar's
            // own animated shadow never runs from Header.
            if (isCollapsible && (firstVisibleItemIndex.value > 0 || firstVisibleItemOffset.value > 0)) {
                AdvancedShadowContent(
                    AdvancedShadowType.SHADOW_16,
                    0.dp,
                    RoundedCornerShape(0.dp),
                    content = {
                        TopBar(
                            title = title,
                            subtitle = subtitle,
                            titleColor = titleColor,
                            showIcon = showIcon,
                            showNavigationIcon = showNavigationIcon,
                            navigationIconRes = navigationIconRes,
                            onNavigationClick = onNavigationClick,
                            trailingContent = trailingContent,
                            listState = listState
                        )
                    }
                )
            } else {
                // A transparent background lets the Box gradient show through while the list is at
                // its top or the header is not collapsible.
                TopBar(
                    title = title,
                    subtitle = subtitle,
                    titleColor = titleColor,
                    backgroundColor = Color.Transparent,
                    showNavigationIcon = showNavigationIcon,
                    navigationIconRes = navigationIconRes,
                    onNavigationClick = onNavigationClick,
                    trailingContent = trailingContent,
                    showIcon = showIcon,
                    listState = listState,
                )
            }
        }
    }
}
