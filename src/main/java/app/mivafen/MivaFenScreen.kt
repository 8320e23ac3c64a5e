/*
 * Renders a plan breakdown card for the selected month tab. mivaFen picks the plan for that tab
 * (localPlan for CURRENT, localPlanNextMonth for any other tab) and routes to paygBreakdown when
 * that plan is PAYG without extras, or to monthlyBreakdown otherwise. Each layout re-derives the
 * same plan from the tab and shows an info hint. Each then returns early on NEXT_MONTH, so the
 * balance (monthly only) and the Usage/Boost buttons appear only for the current month. Button
 * taps go to the optional callbacks, and with null callbacks the buttons still render but do
 * nothing.
 */
package app.mivafen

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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.TextStyles

import app.ui.styles.ButtonSize
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState

/**
 * Lays out the monthly breakdown: a label, two shaded value rows and the info hint, then, on the
 * CURRENT tab only, the remaining amount, a progress bar and the Usage/Boost buttons. It is
 * public, so it can also be called without going through mivaFen's PAYG check.
 */
@Composable
fun monthlyBreakdown(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,

){
    // Uses the same tab-to-plan rule as mivaFen, so this layout shows the plan that mivaFen tested
    // when it chose it.
    val plan = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.localPlan else uiState.localPlanNextMonth
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownVoice),
            style = TextStyles.body14Regular
        )

        Spacer(modifier = Modifier.height(12.dp))
        // The value Text has weight(1f), so it takes all the width left after the label and the
        // 10dp spacer, and TextAlign.End pushes its text to the right edge. The background comes
        // before the padding, so the pale pink rounded shape also covers the padding.
        Row(
            modifier = Modifier.background(
                    color = ColorPalette.palePink,
                    shape =  RoundedCornerShape(9.dp)
                )
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownPromotions),
                style = TextStyles.caption11Regular(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = plan.booster,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = TextStyles.caption11Regular()
            )
        }

        Spacer(modifier = Modifier.height(6.dp))
        // This row repeats the styling of the row above, so changing the look of one row means
        // changing both.
        Row(
            modifier = Modifier.background(
                color = ColorPalette.palePink,
                shape =  RoundedCornerShape(9.dp)
            )
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_BreakdownBoosters),
                style = TextStyles.caption11Regular(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = plan.booster,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = TextStyles.caption11Regular()
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // align(CenterHorizontally) overrides the Column's Start alignment for this hint row only.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_blue_info),
                contentDescription = "Info",
                modifier = Modifier.size(12.dp),
                tint = ColorPalette.ocean
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_MinSMSRatio),
                style = TextStyles.caption11Regular().copy(
                    color = ColorPalette.ocean
                )
            )
        }

        // This return exits monthlyBreakdown from inside Column's inlined content lambda.
        // Everything below is emitted only on the CURRENT tab, so from here on plan is localPlan.
        if(selectedMonthTab == PlanChangeTiming.NEXT_MONTH) return

        Spacer(modifier = Modifier.height(16.dp))

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.seaFoam,
            thickness = 1.dp
        )
        Spacer(modifier = Modifier.height(24.dp))

        // All three Texts use alignByBaseline, which overrides the Row's Top alignment, so the
        // 20sp amount and the 11sp unit share one baseline.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_Label_Remaining),
                modifier = Modifier
                    .alignByBaseline(),
                style = TextStyles.body14Regular
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Reads localPlan directly. Because the NEXT_MONTH tab has already returned, this is
            // the same object as plan. isLowRemaining switches the amount to coral.
            Text(
                text = uiState.localPlan.totalRemaining,
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                textAlign = TextAlign.End,
                style = if (plan.isLowRemaining) TextStyles.heading20SemiBold.copy(
                    color = ColorPalette.coral,
                ) else TextStyles.heading20SemiBold
            )
            Text(
                text = plan.totalRemainingUnit,
                modifier = Modifier
                    .alignByBaseline(),
                style = TextStyles.caption11Regular()
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // Because total is fixed at 100, remainingBarPercentage is read as a percentage: 35 fills
        // 35 of 100 parts of the bar. isLowRemaining drives both the failed state and the coral
        // amount, so the two always agree.
        ProgressComposables.ProgressIndicatorWithStates(
            current = plan.remainingBarPercentage,
            total = 100 ,
            isFailed = plan.isLowRemaining,
            isCompleted = false,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(20.dp))
        // Arrangement.End keeps the buttons at the right edge, so when Boost is hidden, Usage sits
        // alone at the right.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {

            ActionButton.OutlinedButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_analytics),
                onClick = {
                    callbacks?.onInfoClick()
                }
            )

            // The spacer sits inside the condition, so no gap is left behind when Boost is hidden.
            if (plan.canShowBoost) {
                Spacer(modifier = Modifier.width(16.dp))
                // The click passes the planType of the plan read during composition to
                // onPlanTypeChanged, and callbacks?. makes the tap a no-op when callbacks is null.
                ActionButton.GradientButton(
                    text = stringResource(R.string.s5_8_PlanDetails_Button_Boost),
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
 * Lays out the PAYG breakdown: a rate line and the info hint, plus the Usage/Boost buttons on the
 * CURRENT tab. It has no remaining amount or progress bar, and being private it is reached only
 * through mivaFen.
 */
@Composable
private fun paygBreakdown(
    uiState: PlanDetailsUiState,
    selectedMonthTab : PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // Builds the rate value as one annotated string with two teal spans: a large semibold span for
    // the amount and a small normal-weight span for the suffix label, so mixed sizes render in a
    // single Text.
    val  annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(
            color = ColorPalette.teal,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = TextStyles.fontFamily
        )){
            append(stringResource(R.string.label_currency_uae))
            append(" 0")
            // Picks the plan with the same tab rule as mivaFen. The text reads: currency label,
            // then the literal " 0", then rolloverData, joined with no separator added between
            // them.
            append((if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.localPlan else uiState.localPlanNextMonth).rolloverData)
        }
        withStyle(style = SpanStyle(
            color = ColorPalette.teal,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.fontFamily
        )){
            append(stringResource(R.string.label_min_dash))
        }

    }

    Column(
        modifier = Modifier.padding( start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(
                horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_Rate),
                style = TextStyles.body14Regular
            )
            // The weighted Spacer takes up the free width, pushing the rate text to the far end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = annotatedString
            )
        }
        Spacer(modifier = Modifier.height(18.dp))
        // This is the same centered hint row as in monthlyBreakdown, overriding the Column's Start
        // alignment.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_blue_info),
                contentDescription = "Info",
                modifier = Modifier.size(12.dp),
                tint = ColorPalette.ocean
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.s5_8_PlanDetails_PAYG_Label_MinSMSRatio),
                style = TextStyles.caption11Regular().copy(
                    color = ColorPalette.ocean
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Returns early as monthlyBreakdown does. The 16dp spacer above is still emitted on both
        // tabs, and only the button row is dropped for the next month.
        if(selectedMonthTab == PlanChangeTiming.NEXT_MONTH) return

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            ActionButton.OutlinedButton(
                text = stringResource(R.string.s5_8_PlanDetails_Button_Usage),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_analytics),
                onClick = {callbacks?.onInfoClick()}
            )

            // This is reached only on the CURRENT tab, so localPlan is the plan that mivaFen
            // used to choose this layout.
            if (uiState.localPlan.canShowBoost) {
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton.GradientButton(
                    text = stringResource(R.string.s5_8_PlanDetails_Button_Boost),
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(R.drawable.ic_uds_plus),
                    onClick = {callbacks?.onPlanTypeChanged(uiState.localPlan.planType)}
                )
            }
        }
    }

}

/**
 * Entry point that chooses between the two layouts and passes the tab through unchanged. For
 * example, on NEXT_MONTH with localPlanNextMonth PAYG and hasExtra false, it shows paygBreakdown's
 * rate and hint only. If hasExtra were true, it would show monthlyBreakdown up to the hint.
 */
@Composable
fun mivaFen(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // A PAYG plan that has extras takes the monthly layout, because both conditions must hold for
    // the PAYG layout.
    if (selectedMonthTab == PlanChangeTiming.CURRENT) {
       if (uiState.localPlan.isPAYG && !uiState.localPlan.hasExtra) {
            paygBreakdown(uiState, selectedMonthTab, callbacks)
        } else {
            monthlyBreakdown(uiState, selectedMonthTab, callbacks)
        }
    } else {
        if (uiState.localPlanNextMonth.isPAYG && !uiState.localPlanNextMonth.hasExtra) {
            paygBreakdown(uiState, selectedMonthTab, callbacks)
        } else {
            monthlyBreakdown(uiState, selectedMonthTab, callbacks)
        }
    }
}
