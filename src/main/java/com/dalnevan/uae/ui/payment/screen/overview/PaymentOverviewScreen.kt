/*
 * Renders a payment history overview card whose content switches on uiState.paymentType. WALLET
 * shows a balance heading, the wallet total, activity text, one legend key and a line chart. OTHER
 * shows a payments heading, the other total, spending text, payments and refunds legend keys and a
 * bar chart. PaymentOverviewScreen lays out the header and legend, then hands the same state to
 * WalletChart or OtherChart, which forward to private chart composables. Both charts share grid,
 * axis styling and label counts, and pick a fixed Y label count from the history period. State is
 * only read, never written back.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chart.BarChart
import chart.LineChart
import chartconfig.AppConfig
import chartconfig.AxisLabelConfig
import chartconfig.BarConfig
import chartconfig.BarShape
import chartconfig.GridConfig
import chartconfig.LabelCount
import chartconfig.LabelDisplayRatio
import chartconfig.LineStyle
import chartconfig.PlanCardData
import chartconfig.PopupConfig
import chartconfig.ValueLabelConfig
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.ui.payment.screen.PaymentType

/**
 * Stacks heading row, subtitle, legend and chart in a padded column inside a white card. The
 * expression-form when blocks on paymentType have no else branch, so a new PaymentType value must
 * be handled in each of them before this compiles.
 */
@Composable
fun PaymentOverviewScreen(
    uiState: PaymentHistoryDetailsUiState
) {
    CardComponents.EmptyCard(
        color = ColorPalette.white,
        contentPadding = 20.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Heading text is chosen per type, with the balance label for WALLET and the
                // payments label for OTHER.
                Text(
                    text = when (uiState.paymentType) {
                        PaymentType.WALLET -> stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_Balance)
                        PaymentType.OTHER -> stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_Payments)
                    }, style = AppTypography.heading16SemiBold
                )
                Spacer(Modifier.width(8.dp))
                // The amount is formatted through label_price, using totalSpentWallet for WALLET
                // and totalSpentOther for any other type. It is cut to one ellipsized line so a
                // long amount cannot wrap and push the row taller; the 8dp spacer keeps a minimum
                // gap from the heading.
                Text(
                    text = stringResource(
                        R.string.label_price,
                        if (uiState.paymentType == PaymentType.WALLET) uiState.totalSpentWallet else uiState.totalSpentOther
                    ),
                    style = AppTypography.body14Regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(Modifier.height(2.dp))

            // Subtitle shows the type-specific text from state as is, with activityWallet for
            // WALLET and spentInOther for OTHER.
            Text(
                text = when (uiState.paymentType) {
                    PaymentType.WALLET -> uiState.activityWallet
                    PaymentType.OTHER -> uiState.spentInOther
                },
                style = AppTypography.caption11Regular,
            )

            Spacer(Modifier.height(8.dp))

            // Legend keys sit at the end of a full-width row, each an 8dp rounded square followed
            // by its label.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                when (uiState.paymentType) {
                    PaymentType.WALLET -> {
                        // Legend key - Balance
                        Box(
                            Modifier
                                .size(8.dp)
                                .background(AppColors.azureGradient(), RoundedCornerShape(2.dp))
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.s7_1_2_Payments_History_Label_LegendBalance),
                            style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                        )
                    }

                    // OTHER has two keys, payments with the azure gradient and refunds in
                    // charcoal, so the two series can be told apart in the legend.
                    PaymentType.OTHER -> {
                        // Legend key - Payments
                        Box(
                            Modifier
                                .size(8.dp)
                                .background(AppColors.azureGradient(), RoundedCornerShape(2.dp))
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.s7_1_2_Payments_History_Label_LegendPayments),
                            style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                        )
                        Spacer(Modifier.width(8.dp))
                        // Legend key - Refunds
                        Box(
                            Modifier
                                .size(8.dp)
                                .background(ColorPalette.charcoal, RoundedCornerShape(2.dp))
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.s7_1_2_Payments_History_Label_LegendRefunds),
                            style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                        )
                    }
                }
            }

            Spacer(Modifier.height(28.dp))

            // Chart choice follows the same paymentType as the header, so heading, legend and
            // chart always describe the same data.
            when (uiState.paymentType) {
                PaymentType.WALLET -> WalletChart(uiState)
                PaymentType.OTHER -> OtherChart(uiState)
            }
        }
    }
}

/**
 * Public entry point for the OTHER chart that only forwards the state to the private bar chart.
 */
@Composable
fun OtherChart(uiState: PaymentHistoryDetailsUiState) {
    OtherBarChart(uiState)
}

/**
 * Public entry point for the WALLET chart that only forwards the state to the private wallet
 * chart.
 */
@Composable
fun WalletChart(uiState: PaymentHistoryDetailsUiState) {
    WalletBarChart(uiState)
}

/**
 * Draws otherBars as 3dp bars spaced 6dp with 2dp rounded corners, value labels and popup off.
 * remember keyed on otherBars keeps the first list instance until a list that is not equal
 * arrives, so an equal but new list reuses the old one. requiredHeight forces 156dp even if the
 * parent offers less. fitBars feeds both the bar config and the chart's own shouldForcePadding.
 */
@Composable
private fun OtherBarChart(uiState: PaymentHistoryDetailsUiState) {
    BarChart(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(156.dp),
        bars = remember(uiState.otherBars) { uiState.otherBars },
        barConfig = BarConfig(
            spacing = 6.dp,
            barWidth = 3.dp,
            cornerRadius = BarShape.Corners.Rounded.Fixed(2.dp),
            shouldForcePadding = uiState.fitBars
        ),
        valueLabelConfig = ValueLabelConfig(false),
        xAxisLabelConfig = AxisLabelConfig(
            true,
            AppTypography.caption11Regular.copy(
                color = ColorPalette.ocean,
            ),
            4.dp
        ),
        yAxisLabelConfig = PlanCardData(
            style = AppTypography.overline11SemiBold.copy(
                color = ColorPalette.ocean,
            ),
            padding = 6.dp,
            postfix = stringResource(R.string.label_currency_uae),
            postfixStyle = AppTypography.caption11Regular.copy(
                color = ColorPalette.ocean,
            ),
            labelPosition = AppConfig.LabelPosition.End
        ),
        gridConfig = GridConfig(
            true,
            GridConfig.Lines(true, LineStyle.Solid, SolidColor(ColorPalette.ice)),
            GridConfig.Lines(true, LineStyle.Dashed(), SolidColor(ColorPalette.ice))
        ),
        popupConfig = PopupConfig(false),
        labelCount = LabelCount(4, 3, 2),
        drawItemLines = false,
        emptyChartPlaceholder = uiState.emptyStateLabels,
        fixedYLabelCount = when (uiState.paymentHistoryPeriod) {
            // Fixed Y label count per period: ONE_MONTH gives 5, TREE_MONTH 3, SIX_MONTH 6. Any
            // other period uses maxLabelsForCustom, so a custom range with maxLabelsForCustom = 4
            // gets 4 labels.
            HistoryPeriod.ONE_MONTH -> 5
            HistoryPeriod.TREE_MONTH -> 3
            HistoryPeriod.SIX_MONTH -> 6
            else -> uiState.maxLabelsForCustom
        },
        shouldForcePadding = uiState.fitBars
    )
}

@Composable
private fun WalletBarChart(uiState: PaymentHistoryDetailsUiState) {
    // Draws walletLines as a line chart without points, 156dp tall, using height so parent
    // constraints still apply, unlike the bar chart. The Y axis adds LabelDisplayRatio.Every(4),
    // which the bar chart does not set. Value labels and popup are not passed and stay at the
    // LineChart defaults. Grid, X axis styling and labelCount match the bar chart.
    LineChart(
        modifier = Modifier
            .fillMaxWidth()
            .height(156.dp),
        items = remember(uiState.walletLines) { uiState.walletLines },
        showPoints = false,
        gridConfig = GridConfig(
            true,
            GridConfig.Lines(true, LineStyle.Solid, SolidColor(ColorPalette.ice)),
            GridConfig.Lines(true, LineStyle.Dashed(), SolidColor(ColorPalette.ice))
        ),
        yAxisLabelConfig = PlanCardData(
            style = AppTypography.overline11SemiBold.copy(
                color = ColorPalette.ocean,
            ),
            dynamicLabelDisplayRatio = LabelDisplayRatio.Every(4),
            padding = 6.dp,
            postfix = stringResource(R.string.label_currency_uae),
            postfixStyle = AppTypography.caption11Regular.copy(
                color = ColorPalette.ocean,
            ),
            labelPosition = AppConfig.LabelPosition.End
        ),
        xAxisLabelConfig = AxisLabelConfig(
            true,
            AppTypography.caption11Regular.copy(
                color = ColorPalette.ocean,
            ),
            4.dp
        ),
        labelCount = LabelCount(4, 3, 2),
        drawItemLines = false,
        emptyChartPlaceholder = uiState.emptyStateLabels,
        fixedYLabelCount = when (uiState.paymentHistoryPeriod) {
            // Same period-to-count mapping as the bar chart; keep the two in step so switching
            // payment type does not change the Y axis density.
            HistoryPeriod.ONE_MONTH -> 5
            HistoryPeriod.TREE_MONTH -> 3
            HistoryPeriod.SIX_MONTH -> 6
            else -> uiState.maxLabelsForCustom
        },
        shouldForcePadding = uiState.fitBars,
    )
}
