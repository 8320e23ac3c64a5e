/*
 * Renders the payment history screen: a top bar whose context menu switches between payment types,
 * then a row of period tabs above a horizontal pager. PaymentHistoryScreen holds the chosen menu
 * item and passes it down as a PaymentType. PaymentHistoryTabs keeps its own selected period and
 * shows one PaymentHistoryDetailsOverview per page for that type and period. Both selections are
 * held with remember, so they survive recomposition but reset when the screen leaves composition.
 */
package com.dalnevan.uae.ui.payment.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CollapsingHeader
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ScrollableTabs
import com.dalnevan.uae.uds.TabButtonItem
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem
import com.dalnevan.uae.ui.payment.screen.overview.PaymentHistoryDetailsOverview

@Composable
fun PaymentHistoryScreen(showWallet: Boolean, selectedPayment: PaymentType, onBackClick: () -> Unit, onHelpClicked: (String) -> Unit) {
    // Built once because of remember, so a later change to showWallet does not alter the menu.
    // With showWallet false the list holds only the OTHER item.
    var contextMenuItems = remember {
        mutableListOf<ContextMenuItem>().apply {
            if (showWallet) {
                add(ContextMenuItem(icon = R.drawable.ic_uds_wallet, titleRes = R.string.s7_3_2_PaymentsHistoryDetails_Overview_NavBar_Balance, id = PaymentType.WALLET.code))
            }
            add(ContextMenuItem(icon = R.drawable.ic_uds_money_withdraw, titleRes = R.string.s7_3_2_PaymentsHistoryDetails_Overview_NavBar_Payments, id = PaymentType.OTHER.code))
        }.toList()
    }
    // Falls back to the first item when no id matches selectedPayment.code. For example, WALLET
    // requested while showWallet is false selects the OTHER item.
    var selectedMenu = remember {
        mutableStateOf(
            contextMenuItems.find { it.id == selectedPayment.code } ?: contextMenuItems.first()
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.paleCream),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val titleStyle = TextStyles.title16SemiBold()
        // Picking a menu entry replaces selectedMenu.value, which recomposes the tabs below with
        // the new payment type.
        CollapsingHeader.TopBar(
            onNavigationClick = onBackClick,
            style = titleStyle,
            items = contextMenuItems,
            selectedItem = selectedMenu.value,
            trailingContent = {
                IconButton(onClick = { onHelpClicked("payment-history") }) {
                    Icon(painter = painterResource(R.drawable.ic_uds_help), contentDescription = null)
                }
            },
            isMenuVisible = true,
            onItemSelected = { selectedMenu.value = it }
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Uses the item id as an index into PaymentType.values(), so each code must equal its
        // constant's ordinal.
        PaymentHistoryTabs(PaymentType.values()[selectedMenu.value.id])
    }
}

@Composable
private fun PaymentHistoryTabs(type: PaymentType) {
    val items = listOf(
        TabButtonItem(stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Tab_OneMonth)),
        TabButtonItem(stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Tab_ThreeMonth)),
        TabButtonItem(stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Tab_SixMonth)),
        TabButtonItem(stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Tab_Custom))
    )
    // Tab order must follow HistoryPeriod declaration order, since selection converts between tab
    // index and period through values().
    var selectedTab by remember { mutableStateOf(HistoryPeriod.ONE_MONTH) }
    // One page per tab, so every page index is also a valid HistoryPeriod index as long as both
    // have four entries.
    val pagerState = rememberPagerState {
        items.count()
    }
    // Gets the same pager state that drives the pager below.
    ScrollableTabs(
        modifier = Modifier,
        index = HistoryPeriod.values().indexOf(selectedTab),
        tabs = items,
        onTabSelected = { selectedTab = HistoryPeriod.values()[it] },
        state = pagerState
    )
    // Each page shows the history for the period at the same position as its tab
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { index ->
        PaymentHistoryDetailsOverview(type, HistoryPeriod.values()[index])
    }
}
