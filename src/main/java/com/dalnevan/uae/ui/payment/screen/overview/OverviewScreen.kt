/*
 * Appends the overview tab of a payment history details screen to a lazy list. addOverviewItems
 * reads the ui state and shows one of three things: a calendar prompt when a custom period has no
 * selected range, an empty message, or one Section per entry of the wallet or other breakdown,
 * chosen by payment type. While loading, nothing is added. Section expands into one
 * ExpandableGroup per month, and that expands into a fixed-height nested LazyColumn of SummaryItem
 * days, each drawing a DetailRow per transaction. Expansion flags live in each composable's
 * remember rather than in the ui state, and user actions go out only through the nullable
 * OverviewCallbacks.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.divider.DashedDivider

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.ui.payment.screen.PaymentType

import payment3.PaymentDetailsDay
import payment3.PaymentDetailsMonth
import payment3.PaymentDetailsTransaction
import payment3.PaymentDetailsYear

import talbezo.AnimatedExpandIcon

// ── Public orchestration ───────────────────────────────────────────────────

/** Shown when the period has no wallet transactions. */
private val walletEmptyContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_EmptyWallet),
        modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.body14Regular
    )
}

/** Shown when the period has no other payments. */
private val otherEmptyContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_EmptyOther),
        modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.body14Regular
    )
}

/**
 * Overview tab for history detail screen.
 *
 * Displays a year-based grouped transaction list, each year expandable into month groups,
 * each month expandable into individual day-transaction rows.
 */
fun LazyListScope.addOverviewItems(
    uiState: PaymentHistoryDetailsUiState,
    callbacks: OverviewCallbacks?,
) {
    // This check comes first, so a custom period with no selection shows the prompt whatever the
    // payment type or loading flag.
    if (uiState.paymentHistoryPeriod == HistoryPeriod.CUSTOM && uiState.selectedPeriod == null) {
        item {
            Column(
                modifier = Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_EmptyCustomRange),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body14Regular
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Tapping calls onReset; when callbacks is null the button composes but does
                // nothing.
                CustomButton.GradientButton(
                    text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Button_OpenCalendar),
                    onClick = { callbacks?.onReset() }
                )
            }
        }
    } else if (uiState.paymentType == PaymentType.WALLET) {
        // Neither branch emits anything while loading is true, so the empty message appears only
        // after loading ends with an empty breakdown.
        if (uiState.breakdownWallet.isEmpty() && !uiState.loading) {
            item(content = walletEmptyContent)
        } else if (!uiState.loading) {
            val items = uiState.breakdownWallet
            // These items have no key, so each Section's remembered expansion stays with its list
            // position rather than with the year it shows.
            items(items) { item ->
                Section(item, callbacks)
            }
        }
    } else {
        // Any payment type other than WALLET reads breakdownOther, with the same loading and empty
        // rules as the wallet branch.
        if (uiState.breakdownOther.isEmpty() && !uiState.loading) {
            item(content = otherEmptyContent)
        } else if (!uiState.loading) {
            val items = uiState.breakdownOther
            items(items) { item ->
                Section(item, callbacks)
            }
        }
    }
}

// ── Composables ────────────────────────────────────────────────────────────

@Composable
private fun ExpandableGroup(
    item: PaymentDetailsMonth,
    callbacks: OverviewCallbacks?,
) {
    // This is plain remember, so the month starts collapsed and goes back to collapsed whenever it
    // leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    // One 62dp row per transaction
    val heightDp by remember(item.totalTransactions) {
        // The height must match DetailRow's fixed 62dp row. For example, 3 transactions give
        // 186dp. A vertically scrolling list nested in the outer lazy list needs a bounded height.
        // If totalTransactions differs from the real row count, the inner list either scrolls or
        // leaves blank space.
        derivedStateOf { (item.totalTransactions * 62).dp }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Month header row
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clickable {
                    // A month with no days ignores taps and shows no icon, so it can never expand.
                    if (item.days.isNotEmpty()) {
                        isExpanded = !isExpanded
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.monthLabel, style = AppTypography.body14SemiBold)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.yearLabel,
                    style = AppTypography.body14Regular.copy(color = ColorPalette.ocean)
                )
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.totalAmountLabel, style = AppTypography.body14SemiBold)

                if (item.days.isNotEmpty()) {
                    // The icon appears only under the same condition as the click guard, so a
                    // visible icon always means the month can expand.
                    AnimatedExpandIcon(
                        expanded = isExpanded,
                        collapsedIcon = R.drawable.ic_uds_dropdown_input_disclosure_down,
                        expandedIcon = R.drawable.ic_uds_dropdown_input_disclosure_down,
                    )
                }
            }
        }

        // Days for this month
        AnimatedVisibility(visible = isExpanded) {
            // Padding comes before height, so the pink area is heightDp plus 12dp tall while the
            // rows get exactly heightDp.
            val listModifier = Modifier
                .background(ColorPalette.palePink)
                .padding(top = 8.dp, bottom = 4.dp)
                .fillMaxWidth()
                .height(heightDp)

            LazyColumn(
                modifier = listModifier,
            ) {
                // The key joins the day and month strings, for example "5" and "Mar" give "5Mar".
                // Two days with the same day and month in one group would repeat a key, which
                // LazyColumn rejects.
                items(
                    count = item.days.size,
                    key = { index -> item.days[index].day + item.days[index].month },
                    itemContent = { index ->
                        val day = item.days[index]
                        val isDayExpandedTop = index == 0
                        val isDayExpandedBottom = index == (item.days.lastIndex)

                        SummaryItem(
                            item = day,
                            isDayExpandedTop = isDayExpandedTop,
                            isDayExpandedBottom = isDayExpandedBottom,
                            callbacks = callbacks
                        )
                    }
                )
            }
        }
    }
}

/** Day row — date column + the day's transaction rows */
@Composable
fun SummaryItem(
    item: PaymentDetailsDay,
    isDayExpandedTop: Boolean = false,
    isDayExpandedBottom: Boolean = false,
    callbacks: OverviewCallbacks?
) {
    // The 32dp date column sits beside the day's whole stack of transaction rows.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Date column
        Box(
            modifier = Modifier
                .width(32.dp)
                .padding(top = 11.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The date sits at the top end of its box, 11dp down, so it lines up with the day's
            // first transaction only.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = item.day, style = AppTypography.body12SemiBold)
                Text(
                    text = item.month,
                    style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                )
            }
        }

        // Transactions column
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only the first transaction of the month's first day gets isFirst, and only the last
            // transaction of its last day gets isLast. For example, with days of 2 and 3
            // transactions, isFirst goes to day 0 index 0 and isLast to day 1 index 2.
            item.transactions.forEachIndexed { index, transaction ->
                DetailRow(
                    item = transaction,
                    isFirst = isDayExpandedTop && index == 0,
                    isLast = isDayExpandedBottom && index == item.transactions.lastIndex,
                    callbacks = callbacks
                )
            }
        }
    }
}

/** Single transaction row with dashed timeline segment */
@Composable
fun DetailRow(
    item: PaymentDetailsTransaction,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    callbacks: OverviewCallbacks?
) {
    // The fixed 62dp height is the per-row figure ExpandableGroup multiplies by, so the two must
    // change together.
    Row(
        modifier = Modifier.height(62.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(8.dp))

        // Dashed timeline
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The divider fills whatever height the spacers leave, through weight(1f). In the
            // first row, the 26dp spacer starts the line near the dot, which sits at 27dp, the
            // middle of the 54dp card. In the last row, the 32dp spacer leaves 30dp of line, so it
            // ends just past the dot.
            if (isFirst) Spacer(modifier = Modifier.height(26.dp))
            DashedDivider(
                modifier = Modifier.weight(1f).offset(x = 4.dp),
                color = ColorPalette.seaFoam,
                dashLength = 10f,
                gapLength = 10f
            )
            if (isLast) Spacer(modifier = Modifier.height(32.dp))
        }

        // Row content
        Row(
            modifier = Modifier.clickable { callbacks?.onSelectionChanged(item.transaction) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SolidColor is a Brush, so both branches give background a brush. Positive
            // transactions get a charcoal dot and all others the azure gradient.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (item.isPositiveTransaction) SolidColor(ColorPalette.charcoal)
                        else AppColors.azureGradient()
                    )
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The white card takes the remaining width through weight. Its fixed 54dp height minus
            // 10dp padding on each side leaves 34dp for the two text lines.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .background(ColorPalette.white, shape = RoundedCornerShape(9.dp))
                    .height(54.dp)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = item.description, style = AppTypography.body12Regular)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = item.time,
                        style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                    )
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    // With hasGroup, groupAmount is shown in muted ocean with amount beneath it;
                    // without it, only groupAmount is shown, in the default colour.
                    Text(
                        text = item.groupAmount,
                        style = if (item.hasGroup) {
                            AppTypography.body12Regular.copy(color = ColorPalette.ocean)
                        } else {
                            AppTypography.body12Regular
                        }
                    )
                    if (item.hasGroup) {
                        Text(text = item.amount, style = AppTypography.caption11Regular)
                    }
                }
            }
            // This trailing 16dp sits inside the clickable row, so it is part of the tap target.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/** Year-level expandable section (header + months) */
@Composable
private fun Section(item: PaymentDetailsYear, callbacks: OverviewCallbacks?) {
    // Each year section starts collapsed, and its flag is lost when the section leaves
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    CardComponents.ToggleCard(ColorPalette.white, 20.dp) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .clickable { isExpanded = !isExpanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The header shows the year's date label, with a plus icon when collapsed and a
                // minus icon when expanded.
                Text(text = item.date, style = AppTypography.heading20SemiBold)
                AnimatedExpandIcon(
                    expanded = isExpanded,
                    collapsedIcon = R.drawable.ic_uds_plus_red,
                    expandedIcon = R.drawable.ic_uds_minus_red
                )
            }
            AnimatedVisibility(visible = isExpanded) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Months are composed eagerly with forEach, so expanding a year builds every
                    // month header at once; only each month's day list is lazy.
                    item.months.forEach { month ->
                        ExpandableGroup(month, callbacks)
                    }
                }
            }
        }
    }
}
