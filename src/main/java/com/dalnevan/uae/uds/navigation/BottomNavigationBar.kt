/*
 * Draws a bottom navigation bar and, under it, a sheet card whose visibility and content follow
 * the SheetState that the caller holds in targetValueState and changes through swipeTo. The bar
 * row shows a menu button when there are submenus or quick items, then the other menu items.
 * Tapping the menu button toggles the sheet between HIDDEN and HALF. Tapping any other item hides
 * the sheet and then forwards the click. The card keeps its header section in layout even while
 * HIDDEN and reports that section's pixel height once through quickActionsHeight. The scrollable
 * submenu list is composed only in EXPANDED and plays a bounce hint until the user first touches
 * it; that touch is saved in UdsPreferences so the hint is not replayed on later launches.
 */
package com.dalnevan.uae.uds.navigation

import android.view.MotionEvent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import tokens.ButtonType
import tokens.ButtonType as BadgeType
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.components.AdvancedShadowContent
import com.dalnevan.uae.uds.components.AdvancedShadowType
import com.dalnevan.uae.uds.scrollbar.rememberScrollbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vm.MenuItemContainer
import app.navigation4.NavItemFrame
import app.navigation4.NavigationMenuState
import app.navigation4.SheetState
import com.dalnevan.uae.uds.navigation.BottomBarItem as NavStyle
import app.prefs.UdsPreferences
import scrollbars.ScrollbarComposables

/**
 * Entry point of the bar. scrollState belongs to the caller, so the submenu scroll position
 * survives the list leaving composition when the sheet collapses. quickActionsHeight is only
 * written here, in pixels, never read.
 */
@Composable
internal fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    config: NavigationMenuState,
    swipeTo : (SheetState) -> Unit,
    targetValueState : MutableState<SheetState>,
    scrollState: LazyListState,
    quickActionsHeight : MutableFloatState
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Measured submenu list height in dp, where 0.dp means not measured yet. It is remembered here
    // rather than inside SetupNavBarSubmenu so the value outlives the list, which exists only
    // while EXPANDED.
    var maxHeightMenu by remember { mutableStateOf(0.dp) }
    // Latch that makes the quick-actions height get published only on the first layout pass of the
    // header.
    val calculatedQuickAction = remember { mutableStateOf(false) }
    // Remembered so the preferences wrapper is built once for the life of this composable, not on
    // every recomposition.
    val preferenceManager = remember { UdsPreferences(context) }
    // Read from preferences once. True means the user has already touched the submenu list, which
    // turns off the scroll hint in SetupNavBarSubmenu.
    val showedScrollAnimation = remember {
        mutableStateOf(
            preferenceManager.getFlag("SHOWED_SCROLL_ANIMATION_MENU", false)
        )
    }
    // Applies only while the sheet is hidden and the submenu list is scrolled away from its top.
    // The effect restarts whenever canScrollForward flips, and each run launches a zero-distance
    // animated scroll on the bar's coroutine scope.
    if (targetValueState.value == SheetState.HIDDEN && scrollState.canScrollBackward) {
        LaunchedEffect(scrollState.canScrollForward) {
            scope.launch{
                scrollState.animateScrollBy(0f)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shadow shape uses the same 20dp corners as the pink background below, so the shadow
        // follows the rounded outline of the bar.
        AdvancedShadowContent (
            advancedShadowType = AdvancedShadowType.SHADOW_16,
            elevation = 20f,
            shape = RoundedCornerShape(20.dp)
        ) {
            // Fixed 64dp bar. Its content lambda runs in a RowScope, which is passed as this to
            // every bottomNavItem call so each item's frame is placed inside this row.
            NavItemFrame.container(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ColorPalette.palePink,
                        shape = RoundedCornerShape(20.dp)
                    ),
                background = Color.Transparent,
                height = 64.dp,
                elevation = 0.dp,
                content = {
                    if (config.subMenus.isNotEmpty()) {
                        // Menu button when submenus exist. It is selected when subMenuIndex is
                        // above zero and shows menuIndex as its badge number. A tap opens HALF
                        // from HIDDEN and closes the sheet from HALF or EXPANDED.
                        bottomNavItem(
                            this,
                            BottomNavItem.Menu,
                            config.subMenuIndex > 0 || (config.quickItems.isNotEmpty() && config.subMenus.isEmpty()),
                            config.menuIndex,
                            true) {
                            if (targetValueState.value == SheetState.HIDDEN)
                                swipeTo(SheetState.HALF)
                            else
                                swipeTo(SheetState.HIDDEN)
                        }
                    } else if (config.quickItems.isNotEmpty()) {
                        // Quick actions without submenus. The menu button is always drawn selected
                        // with a fixed badge of 1 and toggles the sheet the same way as above.
                        bottomNavItem(
                            this,
                            BottomNavItem.Menu,
                            true,
                            1,
                            true) {
                            if (targetValueState.value == SheetState.HIDDEN)
                                swipeTo(SheetState.HALF)
                            else
                                swipeTo(SheetState.HIDDEN)
                        }
                    }

                    config.menuItems.forEachIndexed { index, item ->
                        if(item is BottomNavItem.Menu) return@forEachIndexed
                        // Every Menu entry in menuItems is skipped before this call, since the
                        // menu button above stands for it. isItemSelected highlights none of these
                        // items while the sheet is open and highlights the active one once it is
                        // hidden.
                        bottomNavItem(
                            this,
                            item,
                            isItemSelected(item, config.selectedMenu, targetValueState),
                            0,
                            true) {
                            // Setting the state directly to HIDDEN closes the sheet from any state
                            // before the item's own click handler runs.
                            targetValueState.value = SheetState.HIDDEN
                            config.onMenuClick(item)
                        }
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Zero alpha, rather than leaving the card out, keeps it in layout while HIDDEN. So the
        // header below is measured and its height reported even before the sheet is first opened.
        Box(
            modifier = if (targetValueState.value == SheetState.HIDDEN) Modifier.alpha(0f) else Modifier,
            contentAlignment = Alignment.TopStart
        ) {

            // Size changes, such as the submenu list appearing on EXPANDED, animate over 150 ms
            // with LinearOutSlowIn easing instead of jumping.
            CardComponents.ShapedCard(
                color = ColorPalette.paleCream,
                radius = 20.dp,
                modifier = Modifier.animateContentSize(
                    animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing)
                ),
                content = {

                    Column(
                        modifier = Modifier
                            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Header section holding the handle, quick actions and expand row. Its
                        // height, in pixels from coordinates.size, is copied to quickActionsHeight
                        // on the first layout only. Later changes to the header content are not
                        // reported, because calculatedQuickAction stays true for the life of the
                        // bar.
                        Column(
                            modifier = Modifier
                                .onGloballyPositioned { coordinates ->
                                    if (!calculatedQuickAction.value) {
                                        quickActionsHeight.floatValue =
                                            coordinates.size.height.toFloat()
                                        calculatedQuickAction.value = true
                                    }
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start

                        ) {
                            // Teal bar, 64dp wide and 4dp thick, centred at the top of the card
                            // with slightly rounded ends.
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(64.dp)
                                    .clip(RoundedCornerShape(2.dp))
                                    .align(alignment = Alignment.CenterHorizontally),
                                thickness = 4.dp,
                                color = ColorPalette.teal
                            )
                            // Quick actions are drawn only for a non-empty list. A null onDismiss
                            // drops the header button inside the section.
                            if (config.quickItems.isNotEmpty()) {
                                quickActionsSection(config.quickItems, config.onActionClick, config.onDismiss)
                            }
                            // sub menus
                            if (config.subMenus.isNotEmpty()) {
                                // Expand row, shown only when there are submenus. It switches the
                                // sheet between HALF and EXPANDED.
                                expandMenuButton(config, targetValueState, swipeTo)
                            }
                        }
                        // The submenu list enters composition only in EXPANDED. So its effects
                        // (the focus request and the scroll hint) start again each time the sheet
                        // is expanded.
                        if (targetValueState.value == SheetState.EXPANDED) {

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // onShowedScrollAnimation saves the flag to preferences first,
                                // then flips the local state. That stops the hint loop in this
                                // session without reading preferences again.
                                SetupNavBarSubmenu(
                                    submenus = config.subMenus,
                                    scrollState = scrollState,
                                    maxHeight = maxHeightMenu,
                                    noAnimation = showedScrollAnimation.value,
                                    onHeightChanged = { maxHeightMenu = it },
                                    onShowedScrollAnimation = {
                                        preferenceManager.putFlag("SHOWED_SCROLL_ANIMATION_MENU", true)
                                        showedScrollAnimation.value = true
                                    },
                                    onSubMenuClick = config.onSubMenuClick
                                )
                            }
                        }
                    }

                }
            )
        }
    }
}

/**
 * Chooses the highlight. While the sheet is HALF or EXPANDED, only BottomNavItem.Menu counts as
 * selected. Once HIDDEN, the item equal to activeItem does. Example: an item equal to activeItem
 * returns false with the sheet in HALF and true with the sheet HIDDEN.
 */
private fun isItemSelected(item: BottomNavItem, activeItem: BottomNavItem, targetValueState: MutableState<SheetState>): Boolean {
    return if (
        targetValueState.value != SheetState.HIDDEN) {
            item == BottomNavItem.Menu
    } else {
        item == activeItem
    }
}

/**
 * Scrollable submenu list with a scrollbar beside it. The scrollbar height is maxHeight, which
 * this list's first layout reports to the caller through onHeightChanged. It stays 0.dp until that
 * report comes back in a recomposition.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
private fun SetupNavBarSubmenu(
    submenus: List<NavStyle>,
    scrollState: LazyListState,
    maxHeight: Dp,
    noAnimation: Boolean,
    onHeightChanged: (Dp) -> Unit,
    onShowedScrollAnimation: () -> Unit,
    onSubMenuClick: (NavStyle) -> Unit
) {
    // Scrollbar adapter bound to the same LazyListState the list uses, so both follow one scroll
    // position.
    val stateVertical = rememberScrollbar(scrollState)

    // Focus is requested through this requester once per entry into composition, by the
    // LaunchedEffect at the end of this function.
    val requester = remember { FocusRequester() }
    val localDensity = LocalDensity.current
    Spacer(modifier = Modifier.height(12.dp))

    // The hint plays only while the user has never touched the list and the content overflows in
    // either direction. If either condition stops holding, the block leaves composition and the
    // running effect is cancelled.
    if (!noAnimation && (scrollState.canScrollForward || scrollState.canScrollBackward)) {
        // The value has no meaning beyond serving as the effect key. Flipping it at the end of
        // each run restarts the effect, which turns one run into a loop.
        val showScrollAnimation = remember { mutableStateOf(true) }
        LaunchedEffect(showScrollAnimation.value) {
            // One cycle waits 500 ms, scrolls 50 px forward on a critically damped spring, scrolls
            // 50 px back on a low-damping spring (0.2), waits 500 ms, then flips the key.
            // animateScrollBy takes pixels, so on a density of 3.0 the nudge is about 17dp.
            delay(500)
            scrollState.animateScrollBy(50f, animationSpec = spring(dampingRatio = 1f))
            scrollState.animateScrollBy(-50f, animationSpec = spring(dampingRatio = 0.2f))
            delay(500)
            showScrollAnimation.value = !showScrollAnimation.value
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .pointerInteropFilter { motionEvent ->
                    if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                        onShowedScrollAnimation()
                    }
                        false
                }
                .onGloballyPositioned { coordinates ->
                    // Check if the height is already calculated
                    if (maxHeight == 0.dp) {
                        val height = coordinates.size.height
                        onHeightChanged(with(localDensity) { height.toDp() }) // Set calculated height
                    }
                },
            state = scrollState,
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each submenu row is a NavItem with no image url, a 46dp size and state fixed to
            // false. A tap hands that submenu to onSubMenuClick.
            items(
                items = submenus,
                itemContent = { submenu ->
                    NavItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        url = null,
                        size = 46.dp,
                        shape = RoundedCornerShape(18.dp),
                        state = false,
                        isEnabled = true,
                        onClick = {
                            onSubMenuClick.invoke(submenu)
                        }
                    ) {
                        // weight(1f) makes the row fill the NavItem's content space, so
                        // SpaceBetween pushes the chevron to the far end.
                        Row(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(1f),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The title takes the remaining width and ellipsizes on one line, so a
                            // long title never pushes the badge or chevron out of the row.
                            Text(
                                modifier =
                                    Modifier
                                        .padding(horizontal = 8.dp)
                                        .weight(1f),
                                text = stringResource(submenu.titleRes),
                                maxLines = 1,
                                style = AppTypography.caption13SemiBold,
                                color = ColorPalette.whiteLabel,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false
                            )

                            // The badge appears only for a positive count. Zero or negative counts
                            // draw nothing.
                            if (submenu.notificationCount > 0) {
                                RadioButton2.Badge(
                                    type = ButtonType.STANDARD,
                                    text = submenu.notificationCount.toString()
                                )
                            }

                            Icon(
                                modifier = Modifier.padding(end = 4.dp),
                                imageVector = Icons.Rounded.ChevronRight,
                                contentDescription = "",
                                tint = Color.White
                            )
                        }
                    }
                }
            )
        }
        // Height is forced to the measured list height. Before the first measurement arrives, the
        // scrollbar has zero height.
        ScrollbarComposables.Scrollbar(
            adapter = stateVertical,
            modifier = Modifier.requiredHeight(maxHeight)
        )
    }

    // The Unit key makes this run once per entry into composition, that is, each time the sheet
    // reaches EXPANDED.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
}

/**
 * Row that flips the sheet. From EXPANDED it goes to HALF; from any other state, HIDDEN included,
 * it goes to EXPANDED. The icon turns 180 degrees while expanded. The click has no ripple because
 * indication is null.
 */
@Composable
private fun expandMenuButton(
    config: NavigationMenuState,
    targetValueState: MutableState<SheetState>,
    swipeTo: (SheetState) -> Unit,
) {
    val rotationState = if (targetValueState.value == SheetState.EXPANDED) 180f else 0f

    Spacer(modifier = Modifier.height(12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                if (targetValueState.value == SheetState.EXPANDED)
                    swipeTo(SheetState.HALF)
                else
                    swipeTo(SheetState.EXPANDED)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(StringResIds.expandMenu),
                style = AppTypography.heading16SemiBold,
            )
            // Shown only in HALF with a non-zero subMenuIndex. The badge text is menuIndex, while
            // subMenuIndex only decides whether the badge appears.
            if(targetValueState.value == SheetState.HALF && config.subMenuIndex != 0) {
                Spacer(modifier = Modifier.width(8.dp))
                RadioButton2.Badge(
                    type = ButtonType.STANDARD,
                    text = config.menuIndex.toString()
                )
            }
        }

        Icon(
            painter = painterResource(DrawableRes2.expandIcon),
            contentDescription = "Expand menu",
            modifier = Modifier.rotate(rotationState),
            tint = ColorPalette.lightYellow
        )
    }
}

/**
 * Draws one bar slot inside the caller's RowScope. For a Menu slot the frame's own onClick is
 * empty, so onMenuClick reaches only NavIcon, and the badge always shows badgeCount, zero
 * included. For any other slot, the frame's click calls onMenuClick, and selection swaps in the
 * selected icon and a yellow title.
 */
@Composable
private fun bottomNavItem(
    rowScope: RowScope,
    navItem: BottomNavItem,
    selected: Boolean,
    badgeCount: Int,
    enabled: Boolean,
    onMenuClick: (BottomNavItem) -> Unit
) = rowScope.run {
    if (navItem is BottomNavItem.Menu) {
        /*
        * Menu */
        NavItemFrame.frame(
            scope = rowScope,
            isSelected = selected,
            onClick = {
            },
            icon = @Composable {
                MenuItemContainer.show(
                    content = @Composable {
                        Box {
                            /**
                             * Render Badge
                             */

                            Box(
                                modifier = Modifier
                                    .background(
                                        color = Color.Transparent,
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The badge gets no modifier and no border. The count text is held
                                // to one ellipsized line, so a long number cannot widen the badge
                                // onto a second line.
                                BadgeText(modifier = null, BadgeType.STANDARD, borderThickness = 0.dp, false) {
                                    Text(
                                        text = badgeCount.toString(),
                                        style = AppTypography.caption10SemiBold,
                                        color = ColorPalette.whiteLabel,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        softWrap = false
                                    )
                                }
                            }
                        }
                    },
                    avatarOffset = (-12).dp,
                    avatarIcon = @Composable {
                        // NavIcon receives the selection, enabled flag and click handler. For the
                        // Menu slot this is the only place onMenuClick is passed.
                        NavItemFrame.NavIcon(selected, navItem, enabled, onMenuClick)
                    }
                )
            },
            selectedContainerColor = navItem.selectedColor,
            unselectedContainerColor = navItem.unselectedColor,
            bottomSpacer = 0.8f
        )

    } else {
        /**
         * Bottom Nav Item
         */
        NavItemFrame.frame(
            scope = rowScope,
            isSelected = selected,
            onClick = {
                onMenuClick(navItem)
            },
            icon = {
                Icon(
                    painter = painterResource(if (selected) navItem.selectedIconRes else navItem.iconRes),
                    contentDescription = navItem.title,
                    modifier = Modifier.size(24.dp),
                )
            },
            title = {
                Text(
                    text = navItem.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.caption11SemiBold.copy(
                        color = if (selected) ColorPalette.lightYellow else ColorPalette.teal
                    )
                )
            },
            selectedContainerColor = navItem.selectedColor,
            unselectedContainerColor = navItem.unselectedColor
        )
    }
}

/**
 * Header row with a title and an optional dismiss button, then a grid of quick actions with at
 * most four per row, spread edge to edge, 16dp apart vertically. Example: seven actions give a row
 * of four and a row of three, each spread with SpaceBetween. Tapping an action's column, without
 * ripple, calls onActionClick with that action.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun quickActionsSection(
    quickActions: List<NavigationItem>,
    onActionClick: (NavigationItem) -> Unit,
    onDismiss: (() -> Unit)?
) {
    Spacer(modifier = Modifier.height(12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringResIds.quickActionsTitle),
            style = AppTypography.heading16SemiBold
        )
        // The outlined button is left out entirely when onDismiss is null, leaving the title alone
        // in the row.
        if (onDismiss != null) {
            ActionButton.OutlinedButton(
                text = stringResource(StringResIds.quickActionButton),
                size = ButtonSize.SMALL,
                onClick = onDismiss
            )
        }
    }
    Spacer(modifier = Modifier.height(26.dp))

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        maxItemsInEachRow = 4,
    ) {
        quickActions.forEach { action ->
            MenuItemContainer.show(
                content = @Composable {
                    val badgeCount = action.notificationCount
                    Box {
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color.Transparent,
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            BadgeText(modifier = null, BadgeType.STANDARD, borderThickness = 0.dp, false) {
                                // Counts of zero or below all render as "0", so every quick action
                                // shows a badge.
                                Text(
                                    text = if (badgeCount > 0)  badgeCount.toString() else "0",
                                    style = AppTypography.caption10SemiBold,
                                    color = ColorPalette.whiteLabel,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    softWrap = false
                                )
                            }
                        }
                    }
                },
                avatarOffset = (-16).dp,
                avatarIcon = @Composable {
                    Column(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onActionClick(action)
                        }
                    ) {
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .background(
                                    color = Color.Transparent,
                                    shape = RoundedCornerShape(18.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Unspecified tint keeps the drawable's own colours instead of
                            // painting the icon in one colour.
                            Icon(
                                painter = painterResource(action.icon),
                                contentDescription = stringResource(action.title),
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // requiredWidth matches the 48dp icon tile, so each title sits centred
                        // under its icon and long titles ellipsize instead of widening the cell.
                        Text(
                            modifier = Modifier
                                .requiredWidth(48.dp)
                                .padding(horizontal = 2.dp),
                            text = stringResource(action.title),
                            maxLines = 1,
                            style = AppTypography.caption10SemiBold,
                            color = ColorPalette.lightYellow,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                }
            )
        }
    }
// Trailing 8dp gap after the grid, before whatever follows in the header column.
Spacer(modifier = Modifier.height(8.dp))

}
