/*
 * Renders the confirmation card shown before a plan update is applied. ConfirmationScreen stacks
 * PlanNames, RatesSection, a divider, ConfirmationContent and an optional info banner. Most
 * display text comes from UpdatePlanConfirmationUiState and is passed through
 * ComposeTextUtils.resolveText before it is shown. The UpdatePlanConfirmation domain model decides
 * the pause-mode price line and which banner appears, and supplies the banner's values. The only
 * state the file keeps is the dialog state in RatesSection, which opens the country rates dialog
 * when the pay-as-you-go international card is tapped.
 */
package com.dalnevan.uae.ui.updateplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AlertComponents
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.CountryListDialog
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.ComposeTextUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import app.ui.styles.AlertType
import cards.PlanSelectorCard
import checks.StringChecks

/**
 * Draws the payment breakdown: a section title, one row per payment item, a total row and an
 * optional row of subtexts under the total. Every amount is prefixed with the currency label
 * string resource.
 */
@Composable
fun ConfirmationContent(
    updatePlanConfirmationUiState: UpdatePlanConfirmationUiState,
    updatePlanConfirmation: UpdatePlanConfirmation,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on this outer column, so ConfirmationScreen can set the top
    // spacing from the divider above.
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // Section Tittle
        Text(
            text = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.paymentSectionTitle),
            style = AppTypography.semiBoldTextStyle14Tertiary()
        )
        // A Spacer with only padding still takes up space, so this adds a 16.dp vertical gap below
        // the title.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // List
        val paymentSectionList = updatePlanConfirmationUiState.paymentSectionList
        // A null list draws no rows, so the title is followed straight by the total row.
        paymentSectionList?.forEach {
            // The label and the amount each get weight 1f, so each takes half the row width, with
            // the amount aligned to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ComposeTextUtils.resolveText(it.label),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.normalTextStyle11()
                )
                // Only items marked isPositive get a leading "+ ". With currency label C and value
                // 10, a positive item shows "+ C 10" and any other item shows "C 10".
                val colorText = if (it.isPositive) {
                    "+ %s %s".format(
                        stringResource(R.string.label_currency_uae),
                        ComposeTextUtils.resolveText(it.value)
                    )
                } else {
                    "%s %s".format(
                        stringResource(R.string.label_currency_uae),
                        ComposeTextUtils.resolveText(it.value)
                    )
                }
                Text(
                    text = colorText,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = AppTypography.normalTextStyle11()
                )
            }
        }

        // Total
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.totalString),
                modifier = Modifier.weight(1f),
                style = AppTypography.semiBoldTextStyle16Tertiary()
            )
            // The total has no sign check and is always written as currency label, then value.
            Text(
                text = "%s %s".format(
                    stringResource(R.string.label_currency_uae),
                    ComposeTextUtils.resolveText(updatePlanConfirmationUiState.totalValue)
                ),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.semiBoldTextStyle16Tertiary()
            )
        }
        // Either subtext may be missing. If only one is non-null, its weight-1f child fills the
        // whole row; the value side still lines up at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            updatePlanConfirmationUiState.totalStringSubText?.let {
                Text(
                    text = ComposeTextUtils.resolveText(it),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = AppTypography.normalTextStyle11()
                )
            }
            updatePlanConfirmationUiState.totalValueSubText?.let {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = ComposeTextUtils.resolveText(it),
                        textAlign = TextAlign.End,
                        style = AppTypography.normalTextStyle11()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // This monthly price line is nested inside the totalValueSubText block. In
                    // pause mode it is therefore shown only when that subtext is non-null.
                    if (updatePlanConfirmation.isAutoRenewalConsentForPlanPauseMode) {
                        Text(
                            text = stringResource(
                                R.string.s5_2_1_UpdatePlan_Confirm_Montly2Commitment_Label_PaymentMontlyPrice,
                                updatePlanConfirmation.planPrice.monthlyPrice
                            ),
                            textAlign = TextAlign.End,
                            style = AppTypography.normalTextStyle11()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the whole confirmation in a white surface with 20.dp rounded corners and 16.dp inner
 * padding, and lays out its sections top to bottom.
 */
@Composable
fun ConfirmationScreen(
    updatePlanConfirmationUiState: UpdatePlanConfirmationUiState,
    updatePlanConfirmation: UpdatePlanConfirmation
) {
    AppColors.surface(
        color = AppColors.white,
        cornerRadius = 20.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The call order fixes the visual order: plan names, rate cards, divider, payment
            // breakdown, then the banner.
            PlanNames(updatePlanConfirmationUiState)
            RatesSection(updatePlanConfirmationUiState)
            HorizontalDivider(
                modifier = Modifier.padding(top = 24.dp),
                thickness = 2.dp,
                color = AppColors.paleBlueGrey
            )
            ConfirmationContent(
                updatePlanConfirmationUiState,
                updatePlanConfirmation,
                Modifier.padding(top = 16.dp)
            )
            Spacer(modifier = Modifier.padding(top = 16.dp))
            // At most one banner is shown. A pay-as-you-go cashback reward takes priority.
            // Otherwise the commitment banner appears when updating from a commitment product or
            // when the pause-mode auto-renewal flag is set. If neither applies, no banner is
            // drawn.
            val paygCashbackReward = updatePlanConfirmation.freeRewards.paygCashbackReward
            if (paygCashbackReward != null){
                AlertComponents.AlertBanner(
                    alertType = AlertType.INFO,
                    alertText = stringResource(
                        R.string.s12_12_Plan_Update_Confirmation_InfoPopup_Label_Title,
                        paygCashbackReward.value
                    ),
                    showExpandedStyle = true
                )
            } else if (updatePlanConfirmationUiState.isUpdatingFromCommitmentProduct || updatePlanConfirmation.isAutoRenewalConsentForPlanPauseMode){
                // The commitment text is filled with the configured commitment length in months,
                // the next renewal date in dotted format and the months left until renewal.
                AlertComponents.AlertBanner(
                    alertType = AlertType.INFO,
                    alertText = stringResource(
                        R.string.s12_12_1_UpdatePlan_Confirm_CommitmentUpgradeInfo_Label_Text,
                        FeatureFlags.commitmentConfig().months,
                        FormatUtils.formatDateDotted(updatePlanConfirmation.nextRenewalInfo.nextRenewalDate),
                        updatePlanConfirmation.nextRenewalInfo.renewalRemainingMonths
                    ),
                    showExpandedStyle = true
                )
            }
        }
    }
}

/**
 * Shows the local, data and international allowances as three equal-width cards in one row. The
 * dialog state is remembered across recompositions, so the country rates dialog stays open until
 * that state changes.
 */
@Composable
fun RatesSection(updatePlanConfirmationUiState: UpdatePlanConfirmationUiState) {
    val obteRexScreenState = rememberDialogState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each reward text is resolved before it is checked, and one card with text is enough to
        // set hasRewards. For example, if only the data reward text has content, all three cards
        // become 112.dp tall. They are 92.dp only when no card has reward text and the
        // international plan is not pay-as-you-go.
        val hasRewards = listOf(
            ComposeTextUtils.resolveText(updatePlanConfirmationUiState.localRewardText),
            ComposeTextUtils.resolveText(updatePlanConfirmationUiState.dataRewardText),
            ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalRewardText)
        ).any { StringChecks.hasText(it) }
        // Cards are taller when any reward text is shown or international rates are pay as you go
        val heightOfCard = if (!hasRewards && !updatePlanConfirmationUiState.internationalPlanIsPayAsGo) 92.dp else 112.dp

        // All three cards share heightOfCard so they line up. Each is shown unselected, with -1
        // passed for both icon resources.
        PlanSelectorCard.Card(
            modifier = Modifier
                .weight(1f)
                .height(heightOfCard),
            title = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.localTitle),
            value = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.localValue),
            unit = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.localUnit),
            rewardText = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.localRewardText),
            isSelected = false,
            startIconRes = -1,
            endIconRes = -1,
            style = PlanSelectorCard.SelectorCardStyles.NORMAL
        )

        // Horizontal padding applies to both sides, so this Spacer adds a 12 + 12 = 24.dp gap
        // between cards.
        Spacer(modifier = Modifier.padding(horizontal = 12.dp))

        PlanSelectorCard.Card(
            modifier = Modifier
                .weight(1f)
                .height(heightOfCard),
            title = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.dataTitle),
            value = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.dataValue),
            unit = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.dataUnit),
            rewardText = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.dataRewardText),
            isSelected = false,
            startIconRes = -1,
            endIconRes = -1,
            style = PlanSelectorCard.SelectorCardStyles.NORMAL
        )

        Spacer(modifier = Modifier.padding(horizontal = 12.dp))

        // The two branches differ only in the pay-as-you-go style, the info icon and the click
        // handler. Only the pay-as-you-go international card can open the country rates dialog.
        if (updatePlanConfirmationUiState.internationalPlanIsPayAsGo) {
            PlanSelectorCard.Card(
                modifier = Modifier
                    .weight(1f)
                    .height(heightOfCard),
                title = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanTitle),
                value = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanValue),
                unit = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanUnit),
                rewardText = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalRewardText),
                isSelected = false,
                onClick = { obteRexScreenState.show() },
                startIconRes = -1,
                endIconRes = -1,
                style = PlanSelectorCard.SelectorCardStyles.PAYG_RATES,
                showInfoIcon = true
            )
        } else {
            PlanSelectorCard.Card(
                modifier = Modifier
                    .weight(1f)
                    .height(heightOfCard),
                title = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanTitle),
                value = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanValue),
                unit = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalPlanUnit),
                rewardText = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.internationalRewardText),
                isSelected = false,
                startIconRes = -1,
                endIconRes = -1,
                style = PlanSelectorCard.SelectorCardStyles.NORMAL
            )
        }
    }

    // Country Rates screen
    if (obteRexScreenState.isVisible) {
        // The dialog is composed outside the card row and only while the state is visible. The
        // same state object is passed in, so the dialog works from the state that the card's
        // onClick set.
        CountryListDialog(null, CountryListType.ALL_COUNTRIES, obteRexScreenState)
    }
}

/**
 * Stacks the plan's title and subtitle with no spacing between them.
 */
@Composable
fun PlanNames(updatePlanConfirmationUiState: UpdatePlanConfirmationUiState) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Text(
            text = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.cardTitle),
            style = AppTypography.semiBoldTextStyle16Tertiary()
        )
        Text(
            text = ComposeTextUtils.resolveText(updatePlanConfirmationUiState.cardSubTitle),
            style = AppTypography.normalTextStyle12()
        )
    }
}
