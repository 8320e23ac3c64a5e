package com.dalnevan.uae.uds

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem

object TopAppBarContent {

    /**
     * A customizable top app bar for Jetpack Compose that supports scrolling with a shadow effect.
     *
     * @param title Optional title text.
     * @param modifier Modifier for additional customizations.
     * @param subtitle Optional subtitle text.
     * @param titleColor Color for the title text.
     * @param containerColor Background color of the app bar.
     * @param iconTint Tint color for icons.
     * @param titleStyle Typography style for the title text.
     * @param menuItems List of items to show in the dropdown menu.
     * @param scrollable If true, enables scroll-based shadow.
     * @param alternateIcon Toggles which navigation icon is shown when [navigationIconRes] is null.
     * @param navigationIconRes Optional custom drawable resource ID for the navigation icon.
     * @param onNavigationClick Lambda for navigation icon click.
     * @param actions Composable slot for action icons (e.g., right-aligned buttons).
     * @param hasDropdown Enables the dropdown menu for the title.
     * @param onMenuItemSelected Callback when a menu item is selected.
     * @param scrollState State to track scroll position.
     * @param scrollBehavior Optional scroll behavior.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        title: String? = null,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleColor: Color = ColorPalette.teal,
        containerColor: Color = ColorPalette.lightYellow,
        iconTint: Color = ColorPalette.paleCream,
        titleStyle: TextStyle = TextStyles.button14SemiBold,
        menuItems: List<ContextMenuItem> = listOf(),
        menuItem: ContextMenuItem? = null,
        scrollable: Boolean = false,
        alternateIcon: Boolean = false,
        hasNavigationIcon: Boolean = true,
        navigationIconRes: Int? = null,
        onNavigationClick: () -> Unit = {},
        actions: @Composable () -> Unit = {},
        hasDropdown: Boolean = false,
        onMenuItemSelected: ((ContextMenuItem) -> Unit)? = null,
        scrollState: LazyListState = rememberLazyListState(),
        scrollBehavior: TopAppBarScrollBehavior? = null
    ) {
        // Menu open state lives here so the title dropdown and the arrow rotation read the same
        // value. The dropdown changes it only through onExpanded.
        val expanded = remember { mutableStateOf(false) }

        // Each scroll read is wrapped in derived state, so the bar recomposes only when that
        // particular value changes.
        val firstVisibleItemIndex by remember {
            derivedStateOf { scrollState.firstVisibleItemIndex }
        }
        val firstVisibleItemScrollOffset by remember {
            derivedStateOf { scrollState.firstVisibleItemScrollOffset }
        }
        // The list counts as scrolled once it leaves its very top, meaning either the first
        // visible index or its offset is nonzero. When scrollable is false this is always false,
        // so the shadow stays at zero.
        val isScrolled = scrollable && (firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0)

        // Alpha, elevation and inset animate together between 0.3/20dp/10dp and zero, so the
        // shadow fades in and out rather than popping.
        val shadowAlpha by animateFloatAsState(targetValue = if (isScrolled) 0.3f else 0f, label = "alpha")
        val shadowElevation by animateDpAsState(targetValue = if (isScrolled) 20.dp else 0.dp, label = "elevation")
        val shadowYInset by animateDpAsState(targetValue = if (isScrolled) 10.dp else 0.dp, label = "insetY")

        // The shadow is applied first, the caller's modifier follows it
        val shadowModifier = Modifier
            .advancedTopShadow(
                Color(0xFF0B1120),
                shadowAlpha,
                0.dp,
                shadowElevation,
                0.dp,
                16.dp,
                16.dp,
                shadowYInset
            )
            .then(modifier)

        // The dropdown arrow turns 180 degrees while the menu is open and animates back to 0 when
        // it closes.
        val rotationAngle = animateFloatAsState(
            targetValue = if (expanded.value) 180f else 0f,
            label = "rotationAngle"
        )

        // Both colors are the same, so a scrollBehavior never tints the bar on scroll. The shadow
        // is the only visual cue for scrolling.
        val topAppBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = containerColor
        )

        TopAppBar(
            title = {
                DropdownMenuContent(
                    items = menuItems,
                    hasDivider = hasNavigationIcon,
                    isCompact = hasDropdown,
                    expanded = expanded,
                    selected = menuItem,
                    onSelect = onMenuItemSelected,
                    style = titleStyle,
                    color = titleColor,
                    arrowRotation = rotationAngle,
                    primaryText = title,
                    secondaryText = subtitle
                ).invoke()
            },
            navigationIcon = if (hasNavigationIcon) {
                {
                    IconButton(onClick = onNavigationClick) {
                        // A custom icon is drawn with Color.Unspecified so its own colors are
                        // kept. iconTint applies only to the fallback icons.
                        if (navigationIconRes != null) {
                            Icon(
                                painter = painterResource(id = navigationIconRes),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        } else {
                            // alternateIcon is only read here, when no custom icon resource is
                            // given.
                            val fallbackIcon = if (alternateIcon) {
                                Drawables.alternateNavigationIcon
                            } else {
                                Drawables.defaultNavigationIcon
                            }
                            Icon(
                                painter = painterResource(id = fallbackIcon),
                                contentDescription = null,
                                tint = iconTint
                            )
                        }
                    }
                }
            } else {
                {}
            },
            actions = {
                actions()
            },
            modifier = shadowModifier,
            colors = topAppBarColors,
            scrollBehavior = scrollBehavior
        )
    }
}
