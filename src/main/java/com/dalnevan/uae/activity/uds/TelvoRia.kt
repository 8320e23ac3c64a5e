/*
 * Builds a scrollable demo screen that shows PlanSection.Content plan cards in nine labelled
 * variants. TelvoRia is the entry point: it sets the screen title through the view model, then
 * draws TelvoRiaContent. TelvoRiaContent keeps no state of its own apart from the scroll position.
 * Each sample is a heading Text followed by one card, and the cards differ in their item
 * composables and in optional slots such as a trailing badge, badge text, bottom content or extra
 * items. Every action callback is an empty lambda, so the screen only displays the cards and
 * reacts to no taps.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.plans2.PlanSection
import com.dalnevan.uae.activity.uds.PlanCardData.LocalMinSmsItem
import com.dalnevan.uae.activity.uds.PlanCardData.UnlimitedDataItem
import com.dalnevan.uae.activity.uds.PlanCardData.IntlMinSmsItem
import com.dalnevan.uae.activity.uds.PlanCardData.LocalXxLowItem
import com.dalnevan.uae.activity.uds.PlanCardData.PlanRegularItem
import com.dalnevan.uae.activity.uds.PlanCardData.DataNaOfflineItem
import com.dalnevan.uae.activity.uds.PlanCardData.IntlRegularItem
import com.dalnevan.uae.activity.uds.PlanCardData.DataXPlaceholderItem
import com.dalnevan.uae.activity.uds.PlanCardData.DataXxLowItem
import com.dalnevan.uae.activity.uds.PlanCardData.IntlXxLowItem
import com.dalnevan.uae.activity.uds.PlanCardData.LocalPlaceholderItem
import com.dalnevan.uae.activity.uds.PlanCardData.DataGbItem
import com.dalnevan.uae.activity.uds.PlanCardData.IntlPlaceholderItem
import com.dalnevan.uae.activity.uds.PlanCardData.LocalPaygItem
import com.dalnevan.uae.activity.uds.PlanCardData.DataPlaceholderItem
import com.dalnevan.uae.activity.uds.PlanCardData.IntlPaygRatesItem
import com.dalnevan.uae.activity.uds.PlanCardData.RedVipBadge as VipBadge
import com.dalnevan.uae.activity.uds.PlanCardData.UpdatedNotice as ManagedBadge
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography

/**
 * Entry point, written as an extension on UDSDemoActivity. setTitle is called directly in the
 * composable body, so it runs again each time TelvoRia recomposes, not only on first display.
 */
@Composable
fun UDSDemoActivity.TelvoRia(
    udsDemoViewModel: UdsDemoViewModel,
) {
    udsDemoViewModel.setTitle("Plan Cards")
    // The card layout sits in a parameterless private function so that @Preview can render it
    // without a view model. TelvoRia only adds the title step on top.
    TelvoRiaContent()
}

@Preview
@Composable
private fun TelvoRiaContent() {
    // rememberScrollState keeps the scroll offset across recompositions. The 16dp padding is
    // horizontal only, so all vertical spacing comes from the spacers and the label padding.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Together with the first label's 16dp top padding, this puts 32dp of space above the
        // "Default" heading. requiredHeight holds the height even if the parent's constraints
        // would shrink it.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Every heading uses this same style with 16dp above and 8dp below. That gives a 16dp gap
        // between one card and the next heading.
        Text(
            text = "Default",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // Baseline card. Each item is wrapped in braces as a composable lambda, which lets
        // PlanSection.Content decide where and when to invoke it. The other samples change only
        // the items or the optional arguments against this one.
        PlanSection.Content(
            title = "Plan remaining",
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { LocalMinSmsItem() },
                { UnlimitedDataItem() },
                { IntlMinSmsItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Low values warning",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // Apart from the three XxLow items in place of the default ones, every argument matches
        // the baseline card.
        PlanSection.Content(
            title = "Plan remaining",
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { LocalXxLowItem() },
                { DataXxLowItem() },
                { IntlXxLowItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Limited data",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // Local and international show placeholder items here, and DataGbItem sits between them in
        // the data position.
        PlanSection.Content(
            title = "Plan remaining",
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { LocalPlaceholderItem() },
                { DataGbItem() },
                { IntlPlaceholderItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Data offline",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // PlanRegularItem and IntlRegularItem frame DataNaOfflineItem instead of the minute and
        // SMS items.
        PlanSection.Content(
            title = "Plan remaining",
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { PlanRegularItem() },
                { DataNaOfflineItem() },
                { IntlRegularItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        // This extra 16dp adds to the next label's top padding, so the gap before the "VIP plan"
        // heading is 32dp rather than 16dp.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "VIP plan",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // The only sample that fills trailingContent, and its title changes to match.
        PlanSection.Content(
            title = "VIP plan",
            trailingContent = { VipBadge() },
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { LocalMinSmsItem() },
                { DataXPlaceholderItem() },
                { IntlMinSmsItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Home internet",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // listOf with a trailing lambda creates a one-element list, so this card shows a single
        // item. It also adds a badge with an empty action.
        PlanSection.Content(
            title = "Plan remaining",
            subtitle = "Renews DD.MM.YYYY",
            badgeText = "upgrade to 12 mo",
            badgeAction = {},
            telvoRia = listOf { LocalMinSmsItem() },
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Pay as you go",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // No subtitle is passed, so whatever default PlanSection.Content declares for it applies.
        PlanSection.Content(
            title = "Your plan",
            telvoRia = listOf(
                { LocalPaygItem() },
                { DataPlaceholderItem() },
                { IntlPaygRatesItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "With badge",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // The only sample that fills bottomContent.
        PlanSection.Content(
            title = "Plan remaining",
            bottomContent = { ManagedBadge() },
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { LocalPlaceholderItem() },
                { UnlimitedDataItem() },
                { IntlPlaceholderItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        // This sample passes three items in telvoRia and three more in extraItems, which gives six
        // item composables in one card.
        Text(
            text = "Multiple communication cards",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // The same composables appear in both children and childrenContainers, and the two lists
        // can be filled independently. DataXxLowItem, IntlXxLowItem, LocalPlaceholderItem,
        // DataGbItem, IntlPlaceholderItem and LocalPaygItem also appear in earlier samples.
        PlanSection.Content(
            title = "Plan Remaining",
            subtitle = "Renews DD.MM.YYYY",
            telvoRia = listOf(
                { DataXxLowItem() },
                { IntlXxLowItem() },
                { LocalPlaceholderItem() },
            ),
            actionText = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
            extraItems = listOf(
                { DataGbItem() },
                { IntlPlaceholderItem() },
                { LocalPaygItem() },
            ),
        )

        // Leaves 88dp of empty space under the last card at the end of the scroll range.
        Spacer(modifier = Modifier.height(88.dp))

    }
}
