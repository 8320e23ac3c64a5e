/*
 * Renders the usage body of a plan details card for either the current-month or next-month tab.
 * MonthlyPlanContent is the only public entry point. It picks the plan that matches the tab, then
 * shows PaygSection for a pay-as-you-go plan without extras and MonthlyPlanSection otherwise. Both
 * sections read the shared PlanDetailsUiState and send every button click to the optional
 * DorneTixCardCallbacks, so when callbacks is null the buttons do nothing. On the next-month tab
 * each section stops after the SMS ratio note, so remaining amounts, progress and action buttons
 * appear only for the current month.
 */
package app.plan.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState
import app.plandetails.PlanItemDetails
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables

@Composable
fun MonthlyPlanContent(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // The CURRENT tab tests intPlan and any other tab tests intPlanNextMonth. Each branch passes
    // the same tab on, so the chosen section can look up the matching plan again.
    if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        // A PAYG plan that also has extras falls through to the monthly layout: with isPAYG true
        // and hasExtra true, MonthlyPlanSection is shown.
        if (uiState.intPlan.isPAYG && !uiState.intPlan.hasExtra)
            PaygSection(uiState, selectedMonthTab, callbacks)
        else MonthlyPlanSection(uiState, selectedMonthTab, callbacks)
    } else {
        if (uiState.intPlanNextMonth.isPAYG && !uiState.intPlanNextMonth.hasExtra)
            PaygSection(uiState, selectedMonthTab, callbacks)
        else MonthlyPlanSection(uiState, selectedMonthTab, callbacks)
    }
}

/**
 * Full breakdown layout for non-PAYG plans and for PAYG plans with extras. It shows a heading, two
 * pink summary rows and the SMS ratio note. On the current tab it adds the supported countries
 * link, the remaining amount with its progress bar, and the action buttons.
 */
@Composable
private fun MonthlyPlanSection(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // Resolved with the same tab test as MonthlyPlanContent, so every value below comes from the
    // plan that caused this section to be chosen.
    val plan: PlanItemDetails =
        if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.intPlan else uiState.intPlanNextMonth
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Section heading
        Text(
            text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownVoice),
            style = AppTypography.body14Regular(),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Promotions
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
                style = AppTypography.caption11Regular()
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The weight gives this text all the width left after the label and spacer, and End
            // alignment pins the value to the right edge of the pink row. Long values wrap inside
            // that space instead of pushing the label out.
            Text(
                text = plan.booster,
                modifier = Modifier
                    .weight(1f)
                ,
                textAlign = TextAlign.End,
                style = AppTypography.caption11Regular(),

                )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Boosters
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
                style = AppTypography.caption11Regular()
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = plan.booster,
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.caption11Regular(),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // SMS ratio info
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The info icon and the note text share the ocean tint, so they read as one hint line
            // centered in the column.
            Icon(
                painter = painterResource(R.drawable.ic_uds_blue_info),
                contentDescription = "Info",
                modifier = Modifier.size(12.dp),
                tint = ColorPalette.ocean
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_MinSMSRatio),
                style = AppTypography.caption11Regular().copy(color = ColorPalette.ocean),
            )
        }

        // Column's content lambda is inline, so this return exits MonthlyPlanSection itself. For
        // NEXT_MONTH nothing below is emitted, and the card ends after the SMS ratio note.
        if (selectedMonthTab == PlanChangeTiming.NEXT_MONTH) return

        Spacer(modifier = Modifier.height(16.dp))

        // Divider + supported countries
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.seaFoam,
            thickness = 1.dp
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_SupportedCountries),
                style = AppTypography.body14Regular(),
            )
            // The weighted spacer takes up the free width, so the See list button sits at the far
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The click is forwarded to onSeeAllClick; with null callbacks the safe call makes the
            // tap do nothing.
            ActionButton.TextButton(
                stringResource(R.string.s5_8_PlanDetails_Button_SeeList),
                size = ButtonSize.STATIC_SMALL,
                endIcon = painterResource(R.drawable.ic_uds_arror_circle_right),
                onClick = { callbacks?.onSeeAllClick() }
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.seaFoam,
            thickness = 1.dp
        )

        // Remaining label and amount
        Spacer(modifier = Modifier.height(24.dp))
        // Children with alignByBaseline ignore the row's Top alignment and share one text
        // baseline. This lines up the 14sp label, the 20sp amount and the 11sp unit along their
        // text bottoms.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_Remaining),
                style = AppTypography.body14Regular(),
                modifier = Modifier.alignByBaseline()
            )
            Spacer(modifier = Modifier.width(10.dp))


            // isLowRemaining changes only the colour to coral and keeps the same heading style, so
            // the baseline alignment does not shift between states.
            Text(
                text = plan.totalRemaining,
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                textAlign = TextAlign.End,
                style = if (plan.isLowRemaining)
                    AppTypography.heading20SemiBold().copy(color = ColorPalette.coral)
                else AppTypography.heading20SemiBold()
            )
            // The unit sits after the weighted amount text, so it always stays at the right edge,
            // just after the number.
            Text(text = plan.totalRemainingUnit, modifier = Modifier.alignByBaseline(), style = AppTypography.caption11Regular())
        }
        Spacer(modifier = Modifier.height(12.dp))

        // Progress is drawn against a fixed total of 100, so remainingBarPercentage is read as a
        // percentage; for example, 35 fills about a third of the bar. The same low-remaining flag
        // puts the bar in its failed state, matching the coral amount.
        ProgressComposables.ProgressIndicatorWithStates(
            current = plan.remainingBarPercentage,
            isFailed = plan.isLowRemaining,
            modifier = Modifier.fillMaxWidth(), total = 100
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            ActionButton.OutlinedButton(
                stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_analytics),
                onClick = { callbacks?.onInfoClick() }
            )

            // The boost button and its leading spacer are added together, so when boosting is not
            // offered the Usage button stays flush right with no extra gap.
            if (plan.canShowBoost) {
                Spacer(modifier = Modifier.width(16.dp))
                // Passes the type of the tab-selected plan. This code runs only on the CURRENT
                // tab, because the next-month tab returned earlier, so that plan is intPlan.
                ActionButton.GradientButton(
                    stringResource(R.string.s5_8_PlanDetails_Button_Boost),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_plus),
                    onClick = {
                        callbacks?.onPlanTypeChanged(plan.planType)
                    }
                )
            }
        }
    }
}

/**
 * Compact layout for PAYG plans without extras. It shows a rate row with a link, the SMS ratio
 * note and, on the current tab only, the Usage and Boost buttons. Unlike the monthly section, it
 * shows no remaining amount or progress bar.
 */
@Composable
private fun PaygSection(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    Column(modifier = Modifier
        .padding(start = 16.dp, top = 23.2.dp, end = 16.dp, bottom = 16.dp)) {
        Row (verticalAlignment = Alignment.CenterVertically, ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_Rate),
                style = AppTypography.body14Regular(),
            )
            // As in the countries row, the weighted spacer pushes the rates link to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))

            // Tapping the rates link calls onCancelClick through the nullable callbacks.
            ActionButton.TextButton(
                stringResource(R.string.s5_8_PlanDetails_PAYG_Button_Rates),
                size = ButtonSize.STATIC_SMALL,
                endIcon = painterResource(R.drawable.ic_uds_arror_circle_right),
                onClick = { callbacks?.onCancelClick() }
            )
        }

        Spacer(modifier = Modifier.height(17.dp))

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_uds_blue_info),
                contentDescription = "Info",
                modifier = Modifier.size(12.dp),
                tint = ColorPalette.ocean
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_MinSMSRatio),
                style = AppTypography.caption11Regular().copy(color = ColorPalette.ocean),
            )
        }

        // The same inline return as in MonthlyPlanSection: the next-month PAYG card shows only the
        // rate row and the SMS note.
        if (selectedMonthTab == PlanChangeTiming.NEXT_MONTH) return

        Spacer(modifier = Modifier.height(16.dp))

        // End arrangement keeps the buttons right-aligned, whether one or two buttons are present.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            ActionButton.OutlinedButton(
                stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_analytics),
                onClick = { callbacks?.onInfoClick() }
            )

            // Reading intPlan directly gives the same plan the tab would select, because only the
            // CURRENT tab gets past the return above.
            if(uiState.intPlan.canShowBoost) {
                Spacer(modifier= Modifier.width(16.dp))
                ActionButton.GradientButton(
                    stringResource(R.string.s5_8_PlanDetails_Button_Boost),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_plus),
                    onClick = { callbacks?.onPlanTypeChanged(uiState.intPlan.planType) }
                )
            }
        }
    }
}
