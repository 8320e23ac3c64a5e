/*
 * Builds a Compose top app bar and a taller gradient Header that hosts it. The bar's title area is
 * either a centered dropdown picker over context-menu items or a stacked title and subtitle.
 * TopBar watches the first visible index and scroll offset of a caller's LazyListState and
 * animates a custom shadow in once the list leaves its very top, while the stock TopAppBar
 * elevation stays at zero. Each private content class takes its inputs as constructor fields and
 * renders them in Content(). The dropdown's open flag is owned by TopBar and handed down as
 * MutableState, and both the chevron rotation and the menu's visibility read it.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.menu.ContextMenu
import app.compose.util.roundToPx
import app.ui.styles.HighlightStyle as HighlightMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import com.dalnevan.uae.uds.components.AdvancedShadowContent
import com.dalnevan.uae.uds.components.AdvancedShadowType

/**
 * Collapsing header components.
 */
object CollapsingHeader {
    /**
     * Navigation button content. With an explicit iconRes, that drawable keeps its own colors,
     * because Color.Unspecified disables tinting. Without one, a built-in drawable is chosen by
     * the tinted flag and painted in tint.
     */
    private class IconButtonContent(
        private val onClick: () -> Unit,
        private val iconRes: Int?,
        private val tinted: Boolean,
        private val tint: Color,
    ) {
        @Composable
        fun Content() {
            IconButton(onClick = onClick) {
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                } else {
                    // tinted carries TopBar's showIcon, so showIcon=true selects TintedIcon and
                    // false selects DefaultIcon. Either one is recolored with contentColor.
                    val resId =
                        if (tinted) {
                            DrawableResInfo.TintedIcon
                        } else {
                            DrawableResInfo.DefaultIcon
                        }
                    Icon(
                        painter = painterResource(resId),
                        contentDescription = null,
                        tint = tint,
                    )
                }
            }
        }
    }

    /**
     * Title-area content with two modes. A non-empty items list selects picker mode, and title and
     * subtitle are then ignored. An empty list shows title and subtitle, and the picker fields go
     * unused. expanded belongs to the caller, which derives the rotation value from the same
     * state.
     */
    private class MenuItemContent(
        private val items: List<ContextMenu.ContextMenuItem>,
        private val showTrailingSpace: Boolean,
        private val isCompact: Boolean,
        private val expanded: MutableState<Boolean>,
        private val selectedItem: ContextMenu.ContextMenuItem?,
        private val onItemSelected: ((ContextMenu.ContextMenuItem) -> Unit)?,
        private val style: TextStyle,
        private val tint: Color,
        private val rotation: androidx.compose.runtime.State<Float>,
        private val title: String?,
        private val subtitle: String?,
    ) {
        @Composable
        fun Content() {
            // The menu offset below is given in pixels, so the current density is read here to
            // convert it.
            val density = LocalDensity.current
            if (items.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Equal-weight spacers on both sides center the picker group in the full
                    // width. The optional trailing spacer further down shifts that center.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier =
                            Modifier.then(
                                if (items.size > 1) {
                                    // A single item has nothing to switch to, so the row is
                                    // clickable only with two or more items. Each click toggles
                                    // the menu open or closed.
                                    Modifier.clickable { expanded.value = !expanded.value }
                                } else {
                                    Modifier
                                },
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The label falls back from title to the string behind titleRes, then to
                        // an empty string. With no selectedItem, no label is drawn before the
                        // chevron.
                        selectedItem?.let { selected ->
                            val label = selected.title ?: selected.titleRes?.let { stringResource(it) }.orEmpty()
                            Text(
                                text = label,
                                style = style.copy(color = tint),
                            )
                        }
                        // The chevron turns with rotationAngle, from 0 degrees when closed to 180
                        // when open, and keeps its drawable colors.
                        if (items.size > 1) {
                            Icon(
                                painter = painterResource(DrawableResInfo.Chevron),
                                contentDescription = "Dropdown",
                                modifier = Modifier.rotate(rotation.value),
                                tint = Color.Unspecified,
                            )
                        } else {
                            // With one item there is no chevron, and a fixed 24.dp spacer takes
                            // its slot after the label.
                            Spacer(modifier = Modifier.width(24.dp))
                        }

                        if (items.isNotEmpty()) {
                            // The menu is composed whenever items exist and is shown or hidden
                            // only through visible. Picking an item just forwards it to
                            // onItemSelected. A dismiss request resets expanded, which also turns
                            // the chevron back. The 38.dp downward offset is converted to pixels
                            // with the density read above.
                            ContextMenu.ContextMenu(
                                modifier = Modifier.wrapContentWidth(),
                                items = items,
                                visible = expanded.value,
                                highlight = HighlightMode.HIGHLIGHT_BACKGROUND,
                                alignment = Alignment.TopCenter,
                                onItemClicked = { item ->
                                    onItemSelected?.invoke(item)
                                },
                                onDismissRequest = {
                                    expanded.value = false
                                },
                                offset = IntOffset(x = 0, y = density.roundToPx(38.dp)),
                            )
                        }
                    }
                    // The 30.dp spacer appears when the navigation icon is shown and isMenuVisible
                    // is false. The two weighted spacers split the remaining width equally, so the
                    // group moves 15.dp left of center. For example, in a 300.dp row with a 100.dp
                    // group, each side gets (300-100-30)/2 = 85.dp, so the group starts at 85.dp
                    // instead of 100.dp.
                    if (showTrailingSpace && !isCompact) {
                        Spacer(modifier = Modifier.width(30.dp))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                // Text mode draws title in body12Regular above subtitle in button14SemiBold, both
                // recolored with tint. A null line is skipped, so two nulls leave an empty column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    title?.let {
                        Text(
                            text = it,
                            style = TextStyles.body12Regular().merge(TextStyle(color = tint)),
                        )
                    }
                    subtitle?.let {
                        Text(
                            text = it,
                            style = TextStyles.button14SemiBold().merge(TextStyle(color = tint)),
                        )
                    }
                }
            }
        }
    }

    /**
     * Adapter from list-screen parameters to TopBar. The background is always transparent, and
     * isScrollable becomes isCollapsible, so the shadow follows the given listState.
     */
    private class ListTopBarContent(
        private val title: String,
        private val subtitle: String?,
        private val contentColor: Color,
        private val isScrollable: Boolean,
        private val isPinned: Boolean,
        private val navIconRes: Int?,
        private val onNavigate: () -> Unit,
        private val actions: @Composable () -> Unit,
        private val listState: LazyListState,
    ) {
        @Composable
        fun Content() {
            TopBar(
                title = title,
                subtitle = subtitle,
                contentColor = contentColor,
                backgroundColor = Color.Transparent,
                isCollapsible = isScrollable,
                navigationIconRes = navIconRes,
                onNavigationClick = onNavigate,
                trailingContent = actions,
                listState = listState,
            )
        }
    }

    /**
     * Wraps the composable used in TopAppBar's actions row. Content receives the RowScope but
     * calls content without it, so content has no receiver and cannot use row-only modifiers such
     * as weight.
     */
    private class TopBarSlotImpl(
        private val content: @Composable () -> Unit,
    ) {
        @Composable
        fun Content(scope: RowScope) {
            // The trailing composables run as direct children of the actions row.
            content()
        }
    }


    // Top bar container that wraps the collapsing behavior and visual treatment of the header.
    // Applies animated elevation and dynamic shadows based on scroll state.
    @Composable
    fun TopBar(
        title: String? = null,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleColor: Color = blue,
        backgroundColor: Color = ColorPalette.cream,
        contentColor: Color = lightYellow,
        style: TextStyle = TextStyles.button14SemiBold,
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
        // Both reads are wrapped in remembered derivedStateOf, so this composable re-reads them
        // only when the index or offset value changes. The shadow test that follows turns on as
        // soon as the list moves at all. Index 0 with offset 1 shows it, and only index 0 with
        // offset 0 hides it. A LazyListState that no list scrolls keeps both at zero, so the
        // shadow stays off.
        val firstVisibleItemOffset =
            remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

        // Show shadow only when the list is scrolled
        val showShadow =
            isCollapsible && (firstVisibleItemIndex.value > 0 || firstVisibleItemOffset.value > 0)

        // All three animations share the showShadow target. Alpha moves 0 to 0.3, elevation 0 to
        // 20.dp and top inset 0 to 10.dp together, and they reverse together when the list returns
        // to the top.
        val shadowAlpha = animateFloatAsState(
            targetValue = if (showShadow) 0.3f else 0f,
            label = "alpha"
        )

        // Elevation feeds only the custom shadow below, never TopAppBar's own elevation.
        val customElevation = animateDpAsState(
            targetValue = if (showShadow) 20.dp else 0.dp,
            label = "elevation"
        )

        val insetTop = animateDpAsState(
            targetValue = if (showShadow) 10.dp else 0.dp,
            label = "insetY"
        )

        // The modifier is rebuilt on every recomposition from the current animated values, so each
        // animation frame redraws the shadow. It is placed before the caller's modifier, and
        // TopAppBar's elevation is fixed at 0.dp, so this is the only shadow the bar draws.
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
                    // showIcon is passed as tinted. It only matters when navigationIconRes is
                    // null, since it then picks which built-in icon is drawn.
                    IconButtonContent(
                        onClick = onNavigationClick,
                        iconRes = navigationIconRes,
                        tinted = showIcon,
                        tint = contentColor
                    ).Content()
                }
            } else null

        // Wrap the top bar with a modifier for shadow, colors, and elevation settings
        TopAppBar(
            title = {
                MenuItemContent(
                    items = items,
                    showTrailingSpace = showNavigationIcon,
                    isCompact = isMenuVisible,
                    expanded = isMenuExpanded,
                    selectedItem = selectedItem,
                    onItemSelected = onItemSelected,
                    style = style,
                    tint = titleColor,
                    rotation = rotationAngle,
                    title = title,
                    subtitle = subtitle,
                ).Content()
            },
            modifier = advancedShadowModifier.then(modifier),
            navigationIcon = onClickAction,
            actions = {
                TopBarSlotImpl(trailingContent).Content(this)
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
        titleColor: Color = blue,
        backgroundColor: Color = ColorPalette.cream,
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
        // Header repeats TopBar's scrolled test here so it can choose a wrapper before composing
        // TopBar.
        val firstVisibleItemOffset =
            remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

        // The box is 119.dp tall with a vertical gradient from lightYellow at the top to cream at
        // the bottom. Its 24.dp top padding pushes the bar down inside the gradient.
        Box(
            modifier = Modifier
                .height(119.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            lightYellow,
                            ColorPalette.cream
                        )
                    )
                )
                .padding(top = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Header passes no isCollapsible, so the nested TopBar's own animated shadow stays
            // off, and once the list scrolls the SHADOW_16 wrapper supplies the shadow instead. In
            // this branch TopBar also keeps its default cream background rather than a transparent
            // one.
            if (isCollapsible && (firstVisibleItemIndex.value > 0 || firstVisibleItemOffset.value > 0)) {
                AdvancedShadowContent(
                    AdvancedShadowType.SHADOW_16,
                    0f,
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
                // At the top of the list the bar is transparent, so the header gradient shows
                // through. The two branches are separate TopBar call sites. Crossing from one to
                // the other therefore starts a TopBar with fresh remembered state, and its menu
                // begins closed.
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
