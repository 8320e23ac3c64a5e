/*
 * Renders the plan-details card body for one month tab of a PlanDetailsUiState. PlanDetailsContent
 * picks one of three sections from the tab, that month's PAYG and extra flags, and the broadband
 * flag, then hands the same state, tab and callbacks down. Each section works out for itself which
 * month's plan to read. Every button forwards its click to the nullable DorneTixCardCallbacks, so
 * with null callbacks the buttons still draw but clicks are dropped. No state is kept here; each
 * recomposition simply redraws whichever section the current inputs select.
 */
package app.plan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables
import app.ui.styles.ButtonSize
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState

/**
 * Picks the section in a fixed order. A month whose plan is PAYG without extra gets the
 * unavailable message. Otherwise broadband gets the summary on the current tab and nothing at all
 * on any other tab. Everything else gets the breakdown. The PAYG test reads dataPlan or
 * dataPlanNextMonth depending on the tab, but isBroadBand is a single flag that applies to both
 * months.
 */
@Composable
fun PlanDetailsContent (
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?
) {
    // Only CURRENT takes this branch; every other PlanChangeTiming value falls to the next-month
    // handling below.
    if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        // if PAYG show payg summary
        if (uiState.dataPlan.isPAYG && !(uiState.dataPlan.hasExtra)) {
            PaygUnavailableSection(uiState, selectedMonthTab, callbacks)
        } else if (uiState.isBroadBand) {
            // Although MonthPlanSummary can read either month, this is the only place here that
            // calls it, so it is always given the current tab.
            MonthPlanSummary(uiState, selectedMonthTab, callbacks)
        } else {
            BreakdownSection(uiState, selectedMonthTab, callbacks)
        }
    } else {
        // if PAYG show payg plan details
        if (uiState.dataPlanNextMonth.isPAYG && !(uiState.dataPlanNextMonth.hasExtra)) {
            PaygUnavailableSection(uiState, selectedMonthTab, callbacks)
        } else if (uiState.isBroadBand) {
            // Do Nothing
        } else {
            BreakdownSection(uiState, selectedMonthTab, callbacks)
        }
    }
}

/**
 * Shows the remaining amount, a progress bar, and the usage and upgrade buttons for the chosen
 * month, below a divider that separates it from content above.
 */
@Composable
fun MonthPlanSummary(uiState: PlanDetailsUiState, selectedMonthTab: PlanChangeTiming, callbacks: DorneTixCardCallbacks?) {
    // Any tab other than CURRENT reads dataPlanNextMonth.
    val planItem = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan else uiState.dataPlanNextMonth
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start=16.dp, top=0.dp, end=16.dp, bottom=16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = ColorPalette.seaFoam,
            thickness = 1.dp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // All three texts use alignByBaseline, so the small label, the large number and the
            // caption-sized unit share one baseline despite their different font sizes.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = stringResource(R.string.s5_8_PlanDetails_Label_Remaining),
                style = AppTypography.body14Regular(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the number all the width left over by the label, spacer and unit,
            // and End alignment pushes it against the unit. The label stays at the left, with the
            // value and unit together at the right. When isLowRemaining is true, the heading style
            // is copied with a coral colour.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = planItem.totalRemaining,
                textAlign = TextAlign.End,
                style =  if (planItem.isLowRemaining) AppTypography.heading20SemiBold().copy(color = ColorPalette.coral) else AppTypography.heading20SemiBold()
            )
            Text(
                modifier = Modifier.alignByBaseline(),
                text = planItem.totalRemainingUnit,
                style = AppTypography.caption11Regular(),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // total is fixed at 100, so remainingBarPercentage is read as a percent; for example, 35
        // fills about a third of the bar. isLowRemaining drives both the bar's failed state and
        // the coral number, so the two stay in step.
        ProgressComposables.ProgressIndicatorWithStates(
            current = planItem.remainingBarPercentage,
            total = 100,
            isFailed = planItem.isLowRemaining,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The usage button is always shown in this section; its click calls onInfoClick when
            // callbacks are present.
            ActionButton.OutlinedButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_analytics),
                onClick = {
                    callbacks?.onInfoClick()
                }
            )
            // Upgrade depends on the screen-wide canShowUpgradePlan rather than on the month's
            // plan. The spacer sits inside the if, so no gap is left when the button is hidden.
            // The click passes isUpgradePlan to setVisible.
            if (uiState.canShowUpgradePlan) {
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton.GradientButton(
                    text = stringResource(R.string.s5_8_PlanDetails_Button_Upgrade),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_upgrade),
                    onClick = {
                        callbacks?.setVisible(
                            uiState.isUpgradePlan
                        )
                    }
                )
            }
        }
    }
}

/**
 * Lists two pill rows for the chosen month. On any tab other than NEXT_MONTH it then adds the same
 * remaining figure, bar and usage button as MonthPlanSummary, with a Boost button in place of
 * Upgrade.
 */
@Composable
private fun BreakdownSection(uiState: PlanDetailsUiState, selectedMonthTab: PlanChangeTiming, callbacks: DorneTixCardCallbacks?) {
    val planItem = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan else uiState.dataPlanNextMonth
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownData),
            style = AppTypography.body14Regular(),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // background comes before padding in the chain, so the pale pink rounded shape covers the
        // padded area and the text sits 10 by 8 dp inside it.
        Row(
            modifier = Modifier
                .background(
                    color = ColorPalette.palePink,
                    shape = RoundedCornerShape(9.dp)
                )
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownPromotions),
                style = AppTypography.caption11Regular(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                modifier = Modifier
                    .weight(1f),
                text = planItem.booster,
                textAlign = TextAlign.End,
                style = AppTypography.caption11Regular(),
            )
        }
        // A 6 dp gap separates the two pills; the second row repeats the first row's layout with a
        // different label.
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .background(
                    color = ColorPalette.palePink,
                    shape = RoundedCornerShape(9.dp)
                )
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownBoosters),
                style = AppTypography.caption11Regular(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                modifier = Modifier
                    .weight(1f),
                text = planItem.booster,
                textAlign = TextAlign.End,
                style = AppTypography.caption11Regular(),
            )
        }

        // On the next-month tab the section ends after the two rows, with no remaining figure, bar
        // or buttons.
        if (selectedMonthTab == PlanChangeTiming.NEXT_MONTH) {
            // Do nothing.
        } else {
            Spacer(
                modifier = Modifier.height(24.dp)
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = ColorPalette.seaFoam,
                thickness = 1.dp
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Same label, number and unit layout as in MonthPlanSummary, including the coral
            // colour for low remaining.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(R.string.s5_8_PlanDetails_Label_Remaining),
                    style = AppTypography.body14Regular()
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    text = planItem.totalRemaining,
                    textAlign = TextAlign.End,
                    style = if (planItem.isLowRemaining) AppTypography.heading20SemiBold().copy(color = ColorPalette.coral) else AppTypography.heading20SemiBold()
                )
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = planItem.totalRemainingUnit,
                    style = AppTypography.caption11Regular(),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            // As in the summary, total 100 makes remainingBarPercentage a percent, and
            // isLowRemaining marks the bar as failed.
            ProgressComposables.ProgressIndicatorWithStates(
                current = planItem.remainingBarPercentage,
                total = 100,
                isFailed = planItem.isLowRemaining,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ActionButton.OutlinedButton(
                    text = stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_analytics),
                    onClick = {
                        callbacks?.onInfoClick()
                    }
                )
                // Boost appears only when the selected month's plan has canShowBoost. Its click
                // sends that plan's planType to onPlanTypeChanged, and the spacer is again kept
                // inside the if.
                if (planItem.canShowBoost) {
                    Spacer(modifier = Modifier.width(16.dp))
                    ActionButton.GradientButton(
                        text = stringResource(R.string.s5_8_PlanDetails_Button_Boost),
                        size = ButtonSize.SMALL,
                        startIcon = painterResource(R.drawable.ic_uds_plus),
                        onClick = {
                            callbacks?.onPlanTypeChanged(
                                planItem.planType
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a data-unavailable message for a month whose plan is PAYG without extra. Only when the tab
 * is not NEXT_MONTH does it add the usage and Boost buttons.
 */
@Composable
private fun PaygUnavailableSection(uiState: PlanDetailsUiState, selectedMonthTab: PlanChangeTiming, callbacks: DorneTixCardCallbacks?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top=28.dp, start=16.dp, end=16.dp, bottom=16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_DataUnavailable),
            style = AppTypography.body14Regular(),
        )
        // This 32 dp spacer is drawn on every tab, so on the next-month tab the section ends with
        // blank space under the message.
        Spacer(modifier = Modifier.height(32.dp))
        if (selectedMonthTab == PlanChangeTiming.NEXT_MONTH) {
            /// Do nothing. Only show message.
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ActionButton.OutlinedButton(
                    text = stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_analytics),
                    onClick = {
                        callbacks?.onInfoClick()
                    }
                )
                // Reads uiState.dataPlan directly instead of choosing by tab. This branch runs
                // only when the tab is not NEXT_MONTH, so the current month's plan decides both
                // whether Boost shows and which planType the click sends.
                if (uiState.dataPlan.canShowBoost) {
                    Spacer(modifier = Modifier.width(16.dp))
                    ActionButton.GradientButton(
                        text = stringResource(R.string.s5_8_PlanDetails_Button_Boost),
                        size = ButtonSize.SMALL,
                        startIcon = painterResource(R.drawable.ic_uds_plus),
                        onClick = { callbacks?.onPlanTypeChanged(uiState.dataPlan.planType) }
                    )
                }
            }
        }
    }
}
