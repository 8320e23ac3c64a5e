/*
 * Builds the plan details section in Jetpack Compose from one PlanDetailsUiState and the selected
 * tab, which is either the current plan or the next renewal. PlanDetails draws its pieces in a
 * fixed vertical order: the tab strip, the paused/pending card, one plan-specific details block,
 * the consent card, and then the discount row and price section. SelectedPlanDetails picks the
 * details layout from the tab, VIP level, PAYG and paused flags, and the commitment length. No
 * state is kept here, so every recomposition reads its values fresh from uiState. Taps handled in
 * this file reach the nullable callbacks through safe calls, so they do nothing when callbacks is
 * null.
 */
package planDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.html.UnderlinedText

import app.plandetails.Discount
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState

import app.ui.plancard.PausedPendingCard
import app.ui.plancard.PlanUpdateConsentCard

import app.badge.VipBadge

import com.dalnevan.uae.R
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.enums.VanityTier2
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.PagerTabs
import com.dalnevan.uae.uds.TabButtonItem
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.AppTypography as UdsTextStyles
import com.dalnevan.uae.util.UsageFormatter

import app.ui.styles.ButtonSize

import modifiers.paddingStart

import app.badge.VipTier

/**
 * Displays the plan details: month tabs, plan cards, the plan section, discount and price
 *
 * @param uiState Flattened UI state containing all plan details data
 * @param selectedMonthTab Currently selected month tab
 * @param callbacks Receiver of the user's actions, may be null
 */
// region PlanDetails
@Composable
fun PlanDetails(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // Plan type tabs
    GalreNo(
        uiState = uiState,
        selectedMonthTab = selectedMonthTab,
        callbacks = callbacks
    )

    PausedPendingCard(uiState, selectedMonthTab, callbacks)
    // Spacing
    Spacer(Modifier.height(16.dp))

    // Plan details content
    SelectedPlanDetails(uiState, selectedMonthTab, callbacks)

    PlanUpdateConsentCard(
        uiState = uiState,
        selectedMonthTab = selectedMonthTab,
        callbacks = callbacks
    )

    // On the current tab, a paused or PAYG plan ends the section after the consent card, so no
    // discount row or price is drawn. The next-renewal tab always goes on to both. For example,
    // CURRENT with isPAYG true stops here, while NEXT with isPAYG true still shows the price.
    if (selectedMonthTab == PlanChangeTiming.CURRENT && (uiState.isPlanPaused || uiState.isPAYG)) return

    RenewalInfoRow(uiState, selectedMonthTab)
    PriceSection(uiState, selectedMonthTab)
}

/**
 * Draws the two-tab strip that switches between the current plan and the next renewal. It draws
 * nothing at all, not even its spacer, when the tabs would have nothing to choose between.
 */
@Composable
fun GalreNo(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // The strip is hidden when the plan is paused or the next plan is the same, unless the next
    // plan is paused. Traced: paused true and next-paused false returns early; paused true and
    // next-paused true shows the tabs; neither flag set and next-paused false also shows them.
    if ((uiState.isPlanPaused || uiState.isNextPlanTheSame) && !uiState.isNextPlanPaused) return
    val tabs = listOf(
        TabButtonItem(stringResource(R.string.s5_8_PlanDetails_Tab_CurrentPlan)),
        TabButtonItem(stringResource(R.string.s5_8_PlanDetails_Tab_NextRenewal))
    )
    // Spacing
    Spacer(Modifier.height(16.dp))
    // The highlighted tab comes from selectedMonthTab.value, so the list order (current first,
    // then next renewal) has to match those values. A tap only passes the tapped index to
    // callbacks.showCount and changes nothing here. The highlight therefore moves only when the
    // caller recomposes with a new selectedMonthTab.
    PagerTabs(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        tabs = tabs,
        index = selectedMonthTab.value,
        onTabSelected = { index ->
            callbacks?.showCount(index)
        }
    )
}

@Composable
private fun SelectedPlanDetails(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // The current tab reads the duration through a nullable chain, so a missing extendedDetails or
    // product gives null. The next tab reads nextRenewalProduct directly.
    val commitmentDuration = if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        uiState.extendedDetails?.product?.commitmentDuration
    } else {
        uiState.nextRenewalProduct.commitmentDuration
    }
    // Only 6 and 12 produce the commitment title, with the number passed as its format argument.
    // Any other value, including null or 24, falls back to the monthly title.
    val title = when (commitmentDuration) {
        6 -> stringResource(R.string.s5_8_PlanDetails_Label_TitleCommitment, 6)
        12 -> stringResource(R.string.s5_8_PlanDetails_Label_TitleCommitment, 12)
        else -> stringResource(R.string.s5_8_PlanDetails_Label_TitleMonthly)
    }
    // The order of checks sets priority: VIP, then PAYG, then paused, then a 6- or 12-month
    // commitment, then monthly. A VIP user on a 12-month plan therefore gets VipDetails, and the
    // commitment title computed above goes unused. VipDetails and PaygDetails ignore that title
    // completely.
    if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        if (uiState.vanityLevel.isVip()) VipDetails(uiState, callbacks)
        else if (uiState.isPAYG) PaygDetails(
            uiState = uiState,
            callbacks = callbacks
        )
        else if (uiState.isPlanPaused) PlanTitle(title)
        else if ((commitmentDuration == 6 || commitmentDuration == 12)) {
            CommitmentDetails(uiState, title, callbacks)
        } else MonthlyDetails(uiState, title, callbacks)
    } else {
        // The next-renewal tab always uses the pending layout; the paused flag only decides
        // whether the cancel button appears.
        if (uiState.isNextPlanPaused) PendingRenewalDetails(uiState, title, true, callbacks)
        else PendingRenewalDetails(uiState, title, false, callbacks)
    }
}

/**
 * Shows the discounted price and the discount label for the selected tab.
 */
@Composable
private fun RenewalInfoRow(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
) {
    // Each tab has its own discount. With no discount for that tab, the function draws nothing,
    // including the spacer, so the price section moves up.
    val discount: Discount? = if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        uiState.discountCurrent
    } else {
        uiState.discountNext
    }
    if (discount != null) {
        // Spacing
        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The price gets mintGreen through the color parameter, while its text style is
            // separately recolored to ocean.
            UnderlinedText(
                text = discount.price,
                color = ColorPalette.mintGreen,
                style = UdsTextStyles.body14Regular().copy(
                    color = ColorPalette.ocean
                )
            )
            Spacer(Modifier.width(8.dp))
            RadioButton2.HighlightedText(
                text = discount.discount
            )
        }
    }
}

@Composable
private fun PriceSection(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
) {
    // The current tab prices from packagePrice and the next tab from packagePriceNext, matching
    // how RenewalInfoRow picks its discount.
    val packagePrice: PackagePrice =
        if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.packagePrice else uiState.packagePriceNext
    // Spacing
    Spacer(Modifier.height(16.dp))
    // The heading uses the price without VAT. A missing totalPrice is formatted as an empty string
    // rather than hiding the line.
    val priceLabel = stringResource(
        R.string.label_price, packagePrice.totalPrice?.originalPriceWithoutVATFormatted ?: ""
    )
    val currency = stringResource(R.string.Generic_Currency_AED)
    val priceSuffix = stringResource(R.string.Generic_PriceSuffix_VATIncl)
    val totalPrice = packagePrice.totalPrice?.totalPriceFormatted ?: ""
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = priceLabel, style = UdsTextStyles.heading16SemiBold())
        // The caption shows the VAT-inclusive total. When totalPriceFormatted is missing, it still
        // renders as currency, two spaces, then the suffix.
        Text(
            text = "$currency $totalPrice $priceSuffix",
            style = UdsTextStyles.caption11Regular()
        )
    }
}

/**
 * Layout for a 6- or 12-month commitment on the current tab: title, a date line, a renewals-left
 * line, and an optional update button.
 */
@Composable
private fun CommitmentDetails(
    uiState: PlanDetailsUiState,
    title: String,
    callbacks: DorneTixCardCallbacks?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the text column take the width the button does not need, which pushes the
        // button to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UdsTextStyles.heading26SemiBold()
            )
            // Spacing
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_uds_calendar),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                // When no renewal months remain, the line shows the next payment date; otherwise
                // it shows the next renewal date. For example, 0 gives nextPaymentDate and 3 gives
                // nextRenewalDate.
                val renewalsLeft = uiState.nextRenewalInfo.renewalRemainingMonths
                Text(
                    text = if (renewalsLeft == 0) {
                        stringResource(
                            R.string.s5_8_PlanDetails_Label_NextPaymentDate,
                            UsageFormatter.formatDate(uiState.nextPaymentDate),
                        )
                    } else {
                        stringResource(
                            R.string.s5_8_PlanDetails_Label_RenewalDate,
                            UsageFormatter.formatDate(uiState.nextRenewalDate),
                        )
                    },
                    style = UdsTextStyles.body14Regular()
                )
            }
            // Spacing
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val renewalsLeft = uiState.nextRenewalInfo.renewalRemainingMonths
                Icon(
                    painter = painterResource(R.drawable.ic_uds_refresh),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(
                        R.string.s5_8_PlanDetails_Label_RenewalsLeft,
                        renewalsLeft,
                    ), style = if (renewalsLeft > 1) {
                        UdsTextStyles.body14Regular()
                    } else UdsTextStyles.body14Regular().copy(color = ColorPalette.coral)
                )
            }
        }
        // The update button is hidden for broadband only. Unlike MonthlyDetails, canShowUpdatePlan
        // is not checked here.
        if (!uiState.isBroadBand) {
            // Tapping passes uiState.isUpgradePlan to callbacks.setVisible.
            ActionButton.GradientButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_UpdatePlan),
                onClick = {

                    callbacks?.setVisible(uiState.isUpgradePlan)
                },
                size = ButtonSize.SMALL
            )
        }
    }
}

/**
 * Layout for a monthly current plan: the title and the next renewal date, with no renewals-left
 * line.
 */
@Composable
private fun MonthlyDetails(
    uiState: PlanDetailsUiState,
    title: String,
    callbacks: DorneTixCardCallbacks?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UdsTextStyles.heading26SemiBold()
            )
            // Spacing
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_uds_calendar),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(
                        R.string.s5_8_PlanDetails_Label_RenewalDate,
                        UsageFormatter.formatDate(uiState.nextRenewalDate),
                    ), style = UdsTextStyles.body14Regular()
                )
            }
        }
        if (!uiState.isBroadBand) {
            // The button needs both conditions: the plan is not broadband and canShowUpdatePlan is
            // true.
            if (uiState.canShowUpdatePlan) ActionButton.GradientButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_UpdatePlan),
                onClick = {
                    callbacks?.setVisible(uiState.isUpgradePlan)
                },
                size = ButtonSize.SMALL
            )
        }
    }
}


/**
 * Layout for the next-renewal tab. The date line always formats nextRenewalDate with the
 * renewal-start string, whatever the commitment length.
 */
@Composable
private fun PendingRenewalDetails(
    uiState: PlanDetailsUiState,
    title: String,
    isNextPlanPaused: Boolean,
    callbacks: DorneTixCardCallbacks?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UdsTextStyles.heading26SemiBold()
            )
            // Spacing
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_uds_calendar),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(
                        R.string.s5_8_PlanDetails_Label_NextRenewalStartsAt,
                        UsageFormatter.formatDate(uiState.nextRenewalDate)
                    ), style = UdsTextStyles.body14Regular()
                )
            }
        }
        // The button labelled with the cancel-plan-update string is shown only when the next plan
        // is not paused. Its tap calls callbacks.onBuyClick.
        if (!isNextPlanPaused) {
            ActionButton.GradientButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_CancelPlanUpdate),
                onClick = {
                    callbacks?.onBuyClick()
                },
                size = ButtonSize.SMALL
            )
        }
    }
}

/**
 * Used for a paused current plan: a single-line title with start padding and no date lines or
 * button.
 */
@Composable
private fun PlanTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.paddingStart(24.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UdsTextStyles.heading26SemiBold()
    )
}


/**
 * Layout for a PAYG current plan: a fixed PAYG title and an optional update button, with no dates.
 */
@Composable
private fun PaygDetails(
    uiState: PlanDetailsUiState,
    callbacks: DorneTixCardCallbacks?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.s5_8_PlanDetails_Label_TitlePAYG),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UdsTextStyles.heading26SemiBold()
        )
        // Only canShowUpdatePlan gates this button; broadband is not checked.
        if (uiState.canShowUpdatePlan) ActionButton.GradientButton(
            text = stringResource(R.string.s5_8_PlanDetails_Button_UpdatePlan),
            onClick = {
                callbacks?.setVisible(uiState.isUpgradePlan)
            },
            size = ButtonSize.SMALL
        )
    }
}


/**
 * Layout for a VIP current plan: a tier badge beside the VIP title, then the same date and
 * renewals-left lines as CommitmentDetails.
 */
@Composable
private fun VipDetails(
    uiState: PlanDetailsUiState,
    callbacks: DorneTixCardCallbacks?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // GOLD, PLATINUM and RED map to their matching badge tiers. Every other
                // VanityTier2 value that passes isVip() falls back to BRONZE.
                val tier = when (uiState.vanityLevel) {
                    VanityTier2.GOLD -> VipTier.GOLD
                    VanityTier2.PLATINUM -> VipTier.PLATINUM
                    VanityTier2.RED -> VipTier.RED
                    else -> VipTier.BRONZE
                }
                RadioButton2.VipBadge(badgeVipType = tier)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.s5_8_PlanDetails_Label_TitleVIP),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UdsTextStyles.heading26SemiBold()
                )
            }
            // Spacing
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_uds_calendar),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                // This uses the same rule as CommitmentDetails: zero remaining months shows the
                // next payment date, and any other count shows the renewal date.
                val renewalsLeft = uiState.nextRenewalInfo.renewalRemainingMonths
                Text(
                    text = if (renewalsLeft == 0) {
                        stringResource(
                            R.string.s5_8_PlanDetails_Label_NextPaymentDate,
                            UsageFormatter.formatDate(uiState.nextPaymentDate),
                        )
                    } else {
                        stringResource(
                            R.string.s5_8_PlanDetails_Label_RenewalDate,
                            UsageFormatter.formatDate(uiState.nextRenewalDate),
                        )
                    },
                    style = UdsTextStyles.body14Regular()
                )
            }
            // Spacing
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val renewalsLeft = uiState.nextRenewalInfo.renewalRemainingMonths
                Icon(
                    painter = painterResource(R.drawable.ic_uds_refresh),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(
                        R.string.s5_8_PlanDetails_Label_RenewalsLeft,
                        renewalsLeft,
                    ), style = if (renewalsLeft > 1) {
                        UdsTextStyles.body14Regular()
                    } else UdsTextStyles.body14Regular().copy(color = ColorPalette.coral)
                )
            }
        }
        // This button depends only on canShowUpdatePlan, with no broadband check, and its tap
        // passes isUpgradePlan to setVisible.
        if (uiState.canShowUpdatePlan) ActionButton.GradientButton(
            text = stringResource(R.string.s5_8_PlanDetails_Button_UpdatePlan),
            onClick = {
                callbacks?.setVisible(uiState.isUpgradePlan)
            },
            size = ButtonSize.SMALL
        )
    }
}
// endregion
